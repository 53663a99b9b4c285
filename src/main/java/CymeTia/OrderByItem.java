/*
 * An immutable pairing of a column name with a SortDirection, the unit that
 * QueryBuilder.addOrderBy takes.
 */
package CymeTia;

public class OrderByItem {
	private final String columnName;
	private final SortDirection direction;

	public OrderByItem(String columnName, SortDirection direction) {
		this.columnName = columnName;
		this.direction = direction;
	}

	public String getColumnName() {
		return this.columnName;
	}

	public SortDirection getDirection() {
		return this.direction;
	}
}
