/*
 * Turns loosely typed argument values into an int or a DateValue.
 */
package CymeTia;

class ValueConverter {
	int toInt(Object value, int fallback) {
		if (value instanceof Number) {
			// Fractions are cut toward zero, so 2.9 becomes 2; other values, null included, are
			// parsed from their text, and a failed parse gives the fallback.
			return ((Number)value).intValue();
		}
		return TextUtils.toInt(String.valueOf(value), fallback);
	}

	DateValue toDate(Object value, DateValue fallback) throws ParseException {
		if (value == null) {
			return fallback;
		}
		return value instanceof DateValue ? (DateValue)value : DateValue.parse(value.toString());
	}
}
