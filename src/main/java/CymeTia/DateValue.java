/*
 * Wraps a ZonedDateTime in the system default zone, unless the parsed text carries its own zone.
 * The add methods replace the wrapped value with a shifted copy. Format renders it with
 * SimpleDateFormat set to the value's own zone. A kind of 1 makes toString print the date alone.
 */
package CymeTia;

import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.TimeZone;

// A date and time, in the local zone unless parsed with another; months 1 to 12.
public class DateValue {
	/**
	 * The bracketed parts are optional, so a date alone, a date with HH:mm, or one with HH:mm:ss
	 * all match.
	 */
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd[ HH:mm[:ss]]");
	ZonedDateTime value;
	private int kind = 0;

	public DateValue() {
		this(ZonedDateTime.now());
	}

	public DateValue(int year, int month, int day) {
		this(year, month, day, 0, 0, 0);
	}

	public DateValue(int year, int month, int day, int hour, int minute, int second) {
		// Nanoseconds are zero; ZonedDateTime.of throws DateTimeException on an out-of-range field
		// such as month 13.
		this(ZonedDateTime.of(year, month, day, hour, minute, second, 0, ZoneId.systemDefault()));
	}

	DateValue(ZonedDateTime value) {
		this.value = value;
	}

	public static DateValue now() {
		return new DateValue();
	}

	public int getYear() {
		return this.value.getYear();
	}

	public int getMonth() {
		return this.value.getMonthValue();
	}

	public int getDay() {
		return this.value.getDayOfMonth();
	}

	/**
	 * plusMonths clamps to the last valid day, so day 31 plus one month into a 30-day month gives
	 * day 30.
	 */
	public void addMonths(int months) {
		this.value = this.value.plusMonths(months);
	}

	public void addDays(int days) {
		this.value = this.value.plusDays(days);
	}

	public void addSeconds(int seconds) {
		this.value = this.value.plusSeconds(seconds);
	}

	// 1: a date alone.
	public void setValueKind(int kind) {
		this.kind = kind;
	}

	// "yyyy-MM-dd", a time may follow.
	public static DateValue parse(String text) throws ParseException {
		try {
			// LocalDateTime is tried first so a given time is kept; a bare date yields LocalDate
			// and is moved to midnight.
			TemporalAccessor parsed = DATE.parseBest(text, LocalDateTime::from, LocalDate::from);
			LocalDateTime time = parsed instanceof LocalDate ? ((LocalDate)parsed).atStartOfDay() : (LocalDateTime)parsed;
			return new DateValue(time.atZone(ZoneId.systemDefault()));
		} catch (DateTimeException e) {
			// A parse failure is a DateTimeException and ends up here, reported with offset -1.
			throw new ParseException(-1, "Invalid date: " + text);
		}
	}

	// ISO date-time, with or without a zone; without one it is local time. dateOnly: an ISO date alone.
	public static DateValue parseDateTime(String text, boolean dateOnly, boolean withZone) throws ParseException {
		try {
			if (dateOnly) {
				DateValue date = new DateValue(LocalDate.parse(text, DateTimeFormatter.ISO_DATE).atStartOfDay(ZoneId.systemDefault()));
				date.setValueKind(1);
				return date;
			}
			// ZonedDateTime is tried first, so an offset or zone in the text wins over the local
			// zone.
			TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(text, ZonedDateTime::from, LocalDateTime::from);
			return new DateValue(parsed instanceof ZonedDateTime ? (ZonedDateTime)parsed : ((LocalDateTime)parsed).atZone(ZoneId.systemDefault()));
		} catch (DateTimeException e) {
			throw new ParseException(-1, "Invalid date-time: " + text);
		}
	}

	public DateValue toLocal() {
		return new DateValue(this.value.withZoneSameInstant(ZoneId.systemDefault()));
	}

	public String format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Uses the value's zone rather than the JVM default, so a parsed UTC time still prints in
		// UTC.
		format.setTimeZone(TimeZone.getTimeZone(this.value.getZone()));
		return format.format(Date.from(this.value.toInstant()));
	}

	@Override
	public String toString() {
		return this.format(this.kind == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss");
	}
}
