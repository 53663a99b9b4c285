/*
 * A named function with an allowed range of argument counts and a ValueConverter for reading its
 * arguments.
 */
package CymeTia;

public abstract class SqlFunction extends AbstractFunction {
	private final int minArgs;
	private final int maxArgs;
	final ValueConverter converter = new ValueConverter();

	public SqlFunction(String name, int sqlType, int minArgs, int maxArgs) {
		super(name, maxArgs, true);
		this.minArgs = minArgs;
		this.maxArgs = maxArgs;
	}

	protected void checkArguments(Object[] args) throws ParseException {
		// Both bounds are inclusive: with 1 and 2, one or two arguments pass, while zero or three
		// fail.
		if (args.length < this.minArgs || args.length > this.maxArgs) {
			throw new ParseException(-1, "Wrong number of arguments for " + super.getName() + ".");
		}
	}

	// A copy, so that the caller's value is never changed.
	protected DateValue dateArgument(EvalContext context, Object arg, DateValue fallback) throws ParseException {
		// A null arg takes the fallback, a DateValue is used as it is, and anything else is parsed
		// from its text.
		return new DateValue(this.converter.toDate(arg, fallback).value);
	}
}
