/*
 * Subclasses turn added filters and ordering into a request string: getQuery runs buildRequest and
 * returns whatever it left in query. buildQuery joins the filters in the order they were added,
 * which the LinkedHashMap preserves.
 */
package CymeTia;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class QueryBuilder {
	final ServiceConnection connection;
	final TableDefinition table;
	// The table's columns.
	final TableDefinition columns;
	final LinkedHashMap<String, FilterCondition> filters = new LinkedHashMap<>();
	String query;

	public QueryBuilder(ServiceConnection connection, TableDefinition table) {
		this.connection = connection;
		this.table = table;
		this.columns = table;
	}

	protected abstract void buildRequest() throws ParseException;

	public abstract boolean addFilter(Operator operator, Operand left, Operand right, boolean grouped) throws ParseException;

	public abstract boolean addOrderBy(OrderByItem item);

	// A condition with an empty name is already a query part.
	String buildQuery(Map<String, FilterCondition> filters, String[] selected, boolean withPath, boolean encode) {
		// With selected[0] as "/v" and filters a to "1" plus an unnamed "x=y", the result is
		// "/v?a=1&x=y"; with no filters it is "/v?".
		String query = withPath ? selected[0] + "?" : "";
		String separator = "";
		for (FilterCondition filter : filters.values()) {
			if (filter.name.length() == 0) {
				query = query + separator + filter.value;
			} else {
				// Only named values are escaped; an unnamed part is added as given.
				query = query + separator + filter.name + "=" + (encode ? TextUtils.escape(filter.value) : filter.value);
			}
			separator = "&";
		}
		return query;
	}

	/**
	 * The query is rebuilt on every call.
	 */
	public String getQuery() throws ParseException {
		this.buildRequest();
		return this.query;
	}
}
