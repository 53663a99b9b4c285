/*
 * Wraps a view entry and its columns: getOption reads an attribute from the entry, and getColumn
 * finds a column by name.
 */
package CymeTia;

import java.util.ArrayList;

public class TableDefinition {
	private final String[] entry;
	final ArrayList<ColumnInfo> columns = new ArrayList<>();

	// A view entry of ViewSchemaRegistry: a kind marker, then attribute names and values.
	public TableDefinition(String[] entry) {
		this.entry = entry;
	}

	String getOption(String name) {
		// Index 0 is skipped and pairs are read from index 1; matching is case-sensitive, the
		// first match wins, and a trailing name with no value is never matched.
		for (int index = 1; index + 1 < this.entry.length; index += 2) {
			if (this.entry[index].equals(name)) {
				return this.entry[index + 1];
			}
		}
		return null;
	}

	ColumnInfo getColumn(String name) throws ParseException {
		for (ColumnInfo column : this.columns) {
			if (column.name.equalsIgnoreCase(name)) {
				return column;
			}
		}
		// The message uses the title attribute, which prints as null when absent.
		throw new ParseException(-1, "No column " + name + " in " + this.getOption("title") + ".");
	}
}
