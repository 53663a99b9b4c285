/*
 * Holds a name and a value, which QueryBuilder.buildQuery writes as name=value.
 */
package CymeTia;

class FilterCondition {
	final String name;
	final String value;

	FilterCondition(String name, String value, Operator operator, ColumnInfo column) {
		this.name = name;
		this.value = value;
	}
}
