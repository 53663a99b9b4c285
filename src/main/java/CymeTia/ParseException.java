/*
 * Checked exception carrying a numeric code; several callers here use -1.
 */
package CymeTia;

public class ParseException extends Exception {
	private final int code;

	public ParseException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
