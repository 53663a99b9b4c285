package CymeTia;

class NextNDaysFunction extends DateRangeFunction {
	public NextNDaysFunction(QueryContext context) {
		super(context);
	}

	@Override
	public String getName() {
		return "NEXT_N_DAYS";
	}

	// Start of the range: today at midnight.
	@Override
	public TypedValue getStart() {
		DateValue date = new DateValue();
		// Rebuilding with zero hour, minute and second drops the time of day.
		date = new DateValue(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
		return new TypedValue(ValueType.DATETIME, super.context.getDateFormatter().formatDate(date));
	}

	// End of the range: midnight, the given number of days ahead.
	@Override
	public TypedValue getEnd() {
		DateValue date = new DateValue();
		// Days are added before the time is cleared: with 0 the end equals the start, with 7 it is
		// midnight a week ahead.
		date.addDays(super.days);
		date = new DateValue(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
		return new TypedValue(ValueType.DATETIME, super.context.getDateFormatter().formatDate(date));
	}
}
