/*
 * Either a column with one value or the values of an IN list; values stays null for the first
 * kind.
 */
package CymeTia;

public class Operand {
	ColumnInfo column;
	String value;
	private String[] values;

	Operand(ColumnInfo column, String value) {
		this.column = column;
		this.value = value;
	}

	// The values of an IN list.
	Operand(String[] values) {
		this.values = values;
	}

	String[] getValues() {
		return this.values;
	}
}
