package CymeTia;

// What JsonStreamWriter.toString gives for an empty root.
public enum EmptyValueMode {
	/**
	 * toString gives null.
	 */
	NULL,
	/**
	 * toString gives an empty string.
	 */
	EMPTY_STRING,
	/**
	 * toString gives the empty root as written, e.g. [].
	 */
	KEEP
}
