/*
 * Implements the SQL DATE function: it converts its single argument to a date when it is not one
 * already and returns a new date holding only the year, month and day, or null when conversion
 * fails.
 */
package CymeTia;

import java.sql.Types;

public class DateFunction extends SqlFunction {
	public DateFunction() {
		super("DATE", Types.DATE, 1, 1);
	}

	@Override
	public Object evaluate(EvalContext context, Object[] args) throws Exception {
		super.checkArguments(args);
		DateValue date = null;
		if (args[0] instanceof DateValue) {
			date = (DateValue)args[0];
		} else {
			try {
				date = converter.toDate(args[0], null);
			} catch (Exception e) {
				date = null;
			}
		}

		if(date == null) return null;

		DateValue result = new DateValue(date.getYear(), date.getMonth(), date.getDay());
		result.setValueKind(1);
		return result;
	}
}
