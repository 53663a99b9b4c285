package CymeTia;

class QueryContext {
	private final DateFormatter formatter;

	// The pattern is a SimpleDateFormat one.
	QueryContext(String datePattern) {
		this.formatter = new DateFormatter(datePattern);
	}

	DateFormatter getDateFormatter() {
		return this.formatter;
	}
}
