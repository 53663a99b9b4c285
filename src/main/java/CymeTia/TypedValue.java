/*
 * An immutable pairing of a ValueType with text, the form in which DateRangeFunction returns its
 * start and end.
 */
package CymeTia;

class TypedValue {
	final ValueType type;
	final String value;

	TypedValue(ValueType type, String value) {
		this.type = type;
		this.value = value;
	}
}
