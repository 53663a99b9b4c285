/*
 * Returns the first day of the quarter that contains a date, optionally shifted by a number of
 * quarters given as a second argument.
 */
package CymeTia;

import java.sql.Types;

public class FiscalQuarterFunction extends SqlFunction {
	public FiscalQuarterFunction() {
		super("FDQUARTER", Types.DATE, 1, 2);
	}

	@Override
	public Object evaluate(EvalContext context, Object[] args) throws Exception {
		super.checkArguments(args);
		DateValue date = dateArgument(context, args[0], DateValue.now());
		if (args.length >= 2) {
			date.addMonths(converter.toInt(args[1], 0) * 3);
		}

		// Move back to the first month of the quarter.
		date.addMonths(-1 * (date.getMonth() - 1) % 3);
		return new DateValue(date.getYear(), date.getMonth(), 1);
	}
}
