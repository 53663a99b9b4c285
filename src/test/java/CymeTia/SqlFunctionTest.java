/*
 * JUnit 5 checks on SQL function objects evaluated against one shared EvalContext. They cover date
 * extraction from text, the quarter start with an optional quarter shift, the minimum of mixed
 * argument types, and a range of the next N days. Arguments are passed as Object arrays.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import org.junit.jupiter.api.Test;

class SqlFunctionTest {
	private final EvalContext context = new EvalContext();

	@Test
	void dateKeepsTheDateOfTextOrGivesNull() throws Exception {
		assertEquals("2026-05-17", new DateFunction().evaluate(this.context, new Object[] {"2026-05-17 10:11:12"}).toString());
		// Text that cannot be read as a date yields null rather than an exception.
		assertNull(new DateFunction().evaluate(this.context, new Object[] {"17 May"}));
	}

	@Test
	void fiscalQuarterStartsTheQuarterOfTheShiftedDate() throws Exception {
		FiscalQuarterFunction quarter = new FiscalQuarterFunction();
		DateValue date = new DateValue(2026, 5, 17);
		// May 17 falls in the April–June quarter, so the result is April 1 at midnight.
		assertEquals("2026-04-01T00:00:00", quarter.evaluate(this.context, new Object[] {"2026-05-17"}).toString());
		assertEquals("2026-07-01T00:00:00", quarter.evaluate(this.context, new Object[] {date, 1}).toString());
		// The DateValue passed in must be left unchanged by the shifted call.
		assertEquals("2026-05-17T00:00:00", date.toString());
		// February falls in the January–March quarter, and a shift of "-1" given as text moves
		// back to October of the previous year.
		assertEquals("2025-10-01T00:00:00", quarter.evaluate(this.context, new Object[] {"2026-02-10", "-1"}).toString());
		// Three arguments are more than the function accepts.
		assertThrows(ParseException.class, () -> quarter.evaluate(this.context, new Object[] {date, 1, 2}));
	}

	@Test
	void minGivesTheSmallestArgument() throws Exception {
		assertEquals("a", new MinFunction(true).evaluate(this.context, new Object[] {"b", "a", "c"}));
		// Integer 3, Double 1.5 and Long 2 are compared by numeric value, and the smallest is
		// returned as the Double.
		assertEquals(1.5, new MinFunction(true).evaluate(this.context, new Object[] {3, 1.5, 2L}));
	}

	@Test
	void nextNDaysRunsFromTodaysMidnight() {
		NextNDaysFunction range = new NextNDaysFunction(new QueryContext("yyyy-MM-dd HH:mm:ss"));
		range.days = 3;
		// The start is today's midnight formatted with the context's pattern, and the end is three
		// days later.
		assertEquals(LocalDate.now() + " 00:00:00", range.getStart().value);
		assertEquals(LocalDate.now().plusDays(3) + " 00:00:00", range.getEnd().value);
		assertEquals(ValueType.DATETIME, range.getEnd().type);
	}
}
