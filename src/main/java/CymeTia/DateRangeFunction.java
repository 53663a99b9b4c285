/*
 * Abstract base for a named date range built with a QueryContext; subclasses give its start and
 * end as TypedValues.
 */
package CymeTia;

abstract class DateRangeFunction {
	final QueryContext context;
	int days;

	DateRangeFunction(QueryContext context) {
		this.context = context;
	}

	public abstract String getName();

	public abstract TypedValue getStart();

	public abstract TypedValue getEnd();
}
