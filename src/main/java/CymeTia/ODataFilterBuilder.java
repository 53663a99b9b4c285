/*
 * Translates SQL filter and sort conditions into request parameters. addFilter and addOrderBy run
 * first and record state: filters go into the inherited filters collection keyed by parameter
 * name, sort keys build up in sortFields, and flags note whether range or IN filters were used.
 * buildRequest then adds the sort and newFilterSyntax parameters and builds the query from all
 * collected filters. Strict comparisons are rewritten as inclusive bounds, stepping numbers by
 * one, dates by a day and timestamps by a second.
 */
package CymeTia;

import java.sql.Types;

public class ODataFilterBuilder extends QueryBuilder {
	/**
	 * Set by the first filter on a primary-key column; after that, any filter whose name is id is
	 * skipped.
	 */
	private boolean idFilterSeen = false;
	/**
	 * Comma-terminated list of sort keys, with descending ones prefixed by a minus, for example
	 * name,-created,.
	 */
	private String sortFields = "";
	private boolean hasInFilter = false;
	private boolean newFilterSyntax = false;

	public ODataFilterBuilder(ServiceConnection connection, TableDefinition table) {
		super(connection, table);
	}

	@Override
	protected void buildRequest() throws ParseException {
		String[] selected = TextUtils.split(super.table.getOption("other:select"), ";");
		if (!TextUtils.isNullOrEmpty(this.sortFields)) {
			// Drops the trailing comma, so name,-created, is sent as name,-created.
			this.addRawParameter("sort", this.sortFields.substring(0, this.sortFields.length() - 1));
		}

		if (this.newFilterSyntax) {
			this.addRawParameter("newFilterSyntax", "true");
		}

		super.query = this.buildQuery(super.filters, selected, true, true);
		if (this.hasInFilter) {
			// IN filters store ready-made query text, so the whole query is normalized whenever
			// one was added.
			super.query = TextUtils.normalizeQuery(super.query);
		}

	}

	@Override
	public boolean addFilter(Operator operator, Operand left, Operand right, boolean grouped) throws ParseException {
		boolean handled = true;
		ColumnInfo column = left.column;
		String value = right.value;
		int sqlType = left.column.getSqlType();
		boolean filterable = TextUtils.toBoolean(left.column.getProperty("other:filterable"), false);
		if (filterable && OperatorSupport.isSupported(left.column.getProperty("other:supportedoperators"), operator)) {
			if (sqlType == Types.INTEGER || sqlType == Types.BIGINT) {
				this.validateNumber(sqlType, value, filterable);
			}

			String filterName = TextUtils.isNullOrEmpty(column.getProperty("other:filterName")) ? column.getProperty("other:internalname") : column.getProperty("other:filterName");
			// This check runs before the primary-key flag is set, so the first primary-key filter
			// is kept even when its name is id.
			if (this.idFilterSeen && TextUtils.equalsIgnoreCase(filterName, "id")) {
				return handled;
			}

			if (!this.idFilterSeen && left.column.isPrimaryKey()) {
				this.idFilterSeen = true;
			}

			if (operator == Operator.BIGGER_EQUAL) {
				this.newFilterSyntax = true;
				if (sqlType == Types.TIMESTAMP || sqlType == Types.DATE) {
					value = this.adjustDateValue(operator, left, right);
				}

				super.filters.put("filter[" + filterName + "][gte]", new FilterCondition("filter[" + filterName + "][gte]", value, Operator.EQUAL, column));
			} else if (operator == Operator.SMALLER_EQUAL) {
				this.newFilterSyntax = true;
				if (sqlType == Types.TIMESTAMP || sqlType == Types.DATE) {
					value = this.adjustDateValue(operator, left, right);
				}

				super.filters.put("filter[" + filterName + "][lte]", new FilterCondition("filter[" + filterName + "][lte]", value, Operator.EQUAL, column));
			} else if (operator == Operator.SMALLER) {
				// Strict comparison becomes an inclusive bound one step lower.
				this.newFilterSyntax = true;
				String boundValue;
				if (sqlType == Types.TIMESTAMP || sqlType == Types.DATE) {
					boundValue = this.adjustDateValue(operator, left, right);
				} else {
					// Example: < 10 on a numeric column becomes filter[name][lte]=9.
					long number = TextUtils.toLong(value, 0L);
					--number;
					boundValue = number + "";
				}

				super.filters.put("filter[" + filterName + "][lte]", new FilterCondition("filter[" + filterName + "][lte]", boundValue, Operator.EQUAL, column));
			} else if (operator == Operator.BIGGER) {
				// Strict comparison becomes an inclusive bound one step higher.
				this.newFilterSyntax = true;
				String boundValue;
				if (sqlType == Types.TIMESTAMP || sqlType == Types.DATE) {
					boundValue = this.adjustDateValue(operator, left, right);
				} else {
					// Example: > 10 becomes filter[name][gte]=11.
					long number = TextUtils.toLong(value, 0L);
					++number;
					boundValue = number + "";
				}

				super.filters.put("filter[" + filterName + "][gte]", new FilterCondition("filter[" + filterName + "][gte]", boundValue, Operator.EQUAL, column));
			} else if (sqlType != Types.TIMESTAMP && sqlType != Types.DATE) {
				// Example: values a and b on column status give
				// newFilterSyntax=true&filter[status][]=a&filter[status][]=b, stored under an
				// empty key, when escaping leaves the items unchanged.
				if (operator == Operator.IN && filterable) {
					this.hasInFilter = true;
					String query = "";
					String prefix = "newFilterSyntax=true&";
					String pattern = "filter[{0}][]={1}";
					if (right.getValues() != null) {
						String[] values = right.getValues();
						int count = values.length;

						for (int index = 0; index < count; ++index) {
							String item = values[index];
							query = query + TextUtils.format(pattern, new String[]{filterName, TextUtils.escape(item)}) + "&";
						}
					}

					// Removes the trailing ampersand; with no values the stored text is just the
					// prefix.
					query = query.isEmpty() ? query : query.substring(0, query.length() - 1);
					value = prefix + query;
					super.filters.put("", new FilterCondition("", value, Operator.EQUAL, column));
				} else {
					super.filters.put("filter[" + filterName + "]", new FilterCondition("filter[" + filterName + "]", value, Operator.EQUAL, column));
				}
			} else {
				// Other operators on date columns are parsed and reformatted by adjustDateValue
				// without a shift, then used as a plain filter.
				value = this.adjustDateValue(operator, left, right);
				super.filters.put("filter[" + filterName + "]", new FilterCondition("filter[" + filterName + "]", value, Operator.EQUAL, column));
			}

			return handled;
		} else {
			return false;
		}
	}

	/**
	 * Rejects comma-separated input and negative numbers on integer columns by throwing a SQL
	 * error.
	 */
	private void validateNumber(int sqlType, String value, boolean filterable) throws ParseException {
		if (TextUtils.contains(value, ",", true) && filterable) {
			throw ErrorFactory.create(ErrorCategory.SQL, 393220, "Comma separated values are not allowed.", new Object[0]);
		} else if (TextUtils.toLong(value, 0L) < 0L) {
			throw ErrorFactory.create(ErrorCategory.SQL, 393220, "Input must be zero or positive; negative values are not allowed.", new Object[0]);
		}
	}

	@Override
	public boolean addOrderBy(OrderByItem item) {
		try {
			String filterName = TextUtils.isNullOrEmpty(super.columns.getColumn(item.getColumnName()).getProperty("other:filterName")) ? super.columns.getColumn(item.getColumnName()).getProperty("other:internalname") : super.columns.getColumn(item.getColumnName()).getProperty("other:filterName");
			if (!TextUtils.equalsIgnoreCase(super.columns.getColumn(item.getColumnName()).getProperty("other:orderby"), "true")) {
				return false;
			}

			this.sortFields = this.sortFields + (item.getDirection() == SortDirection.Asc ? filterName : "-" + filterName) + ",";
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Stores a name and value as a filter on a pseudo-column built from the same pair; used for
	 * the sort and newFilterSyntax parameters.
	 */
	protected void addRawParameter(String name, String value) {
		super.filters.put(name, new FilterCondition(name, value, Operator.EQUAL, new ColumnInfo(name, value)));
	}

	// Shifts a date or timestamp bound for strict comparisons and reformats it.
	private String adjustDateValue(Operator operator, Operand left, Operand right) throws ParseException {
		// Writes the result back into right.value, so the operand itself carries the shifted
		// value. Example: a DATE of day 10 with BIGGER becomes day 11. Columns of other types
		// return right.value unchanged.
		int sqlType = left.column.getSqlType();
		if (sqlType == Types.TIMESTAMP) {
			DateValue dateTime = DateValue.parseDateTime(right.value, false, true).toLocal();
			if (operator == Operator.BIGGER) {
				dateTime.addSeconds(1);
			} else if (operator == Operator.SMALLER) {
				dateTime.addSeconds(-1);
			}

			right.value = dateTime.format("yyyy-MM-dd\'T\'HH:mm:ss.SSSZZZ");
		} else if (sqlType == Types.DATE) {
			DateValue date = DateValue.parse(right.value);
			if (operator == Operator.BIGGER) {
				date.addDays(1);
			} else if (operator == Operator.SMALLER) {
				date.addDays(-1);
			}

			right.value = date.format("yyyy-MM-dd");
		}

		return right.value;
	}

	public boolean isIdFilterSeen() {
		return this.idFilterSeen;
	}
}
