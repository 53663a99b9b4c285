/*
 * Formats a DateValue by passing its fixed pattern to DateValue.format.
 */
package CymeTia;

class DateFormatter {
	private final String pattern;

	DateFormatter(String pattern) {
		this.pattern = pattern;
	}

	String formatDate(DateValue date) {
		return date.format(this.pattern);
	}
}
