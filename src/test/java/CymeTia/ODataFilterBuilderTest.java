/*
 * Builds filter queries for the calls view of the outreach registry and checks the exact query
 * text. The column helper marks each column filterable and sets its internal name to the
 * lowercased name, which is what appears in the query. Cases cover the key filter with a sort,
 * bounds made inclusive, IN lists, and refused input.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import org.junit.jupiter.api.Test;

class ODataFilterBuilderTest {
	private final TableDefinition calls;
	/**
	 * Of these three columns, only Id is the key and sortable, and State allows just = and IN.
	 */
	private final ColumnInfo id = column("Id", "int", "key", "true", "other:orderby", "true");
	private final ColumnInfo state = column("State", "string", "other:supportedoperators", "=,IN");
	private final ColumnInfo createdAt = column("CreatedAt", "datetime");

	ODataFilterBuilderTest() throws ParseException {
		ViewSchemaRegistry registry = ViewSchemaRegistry.getOutreachRegistry();
		TableDefinition calls = null;
		// Each view is parsed once to compare its title and again to keep; a later match replaces
		// an earlier one.
		for (String[] view : registry.getViews()) {
			if (new TableDefinition(view).getOption("title").equals(registry.resolveName("calls"))) {
				calls = new TableDefinition(view);
			}
		}
		this.calls = calls;
		this.calls.columns.add(this.id);
		this.calls.columns.add(this.state);
		this.calls.columns.add(this.createdAt);
	}

	/**
	 * properties come as name, value pairs, so an odd count reads past the array and throws.
	 */
	private static ColumnInfo column(String name, String type, String... properties) {
		ColumnInfo column = new ColumnInfo(name, null);
		column.setProperty("xs:type", type);
		column.setProperty("other:filterable", "true");
		column.setProperty("other:internalname", name.toLowerCase());
		for (int index = 0; index < properties.length; index += 2) {
			column.setProperty(properties[index], properties[index + 1]);
		}
		return column;
	}

	private String query(Operator operator, ColumnInfo column, Operand right) throws ParseException {
		ODataFilterBuilder builder = new ODataFilterBuilder(new ServiceConnection(), this.calls);
		assertTrue(builder.addFilter(operator, new Operand(column, null), right, false));
		return builder.getQuery();
	}

	@Test
	void registryListsTheOutreachViews() throws ParseException {
		assertEquals(37, ViewSchemaRegistry.getOutreachRegistry().getViews().size());
		assertTrue(ViewSchemaRegistry.isRegistered("outreach"));
	}

	@Test
	void keyFilterAndSortMakeTheQuery() throws ParseException {
		ODataFilterBuilder builder = new ODataFilterBuilder(new ServiceConnection(), this.calls);
		assertTrue(builder.addFilter(Operator.EQUAL, new Operand(this.id, null), new Operand(null, "5"), false));
		// A second id filter after the key's is dropped.
		assertTrue(builder.addFilter(Operator.BIGGER, new Operand(this.id, null), new Operand(null, "7"), false));
		assertTrue(builder.addOrderBy(new OrderByItem("Id", SortDirection.Desc)));
		// State has no other:orderby, so sorting on it is refused; Desc shows as the minus in
		// sort=-id.
		assertFalse(builder.addOrderBy(new OrderByItem("State", SortDirection.Asc)));
		assertEquals("calls?filter[id]=5&sort=-id", builder.getQuery());
	}

	@Test
	void boundsAndListsUseTheNewSyntax() throws ParseException {
		// The IN list brings its own newFilterSyntax=true: the repeat is dropped.
		ODataFilterBuilder builder = new ODataFilterBuilder(new ServiceConnection(), this.calls);
		// BIGGER 5 becomes gte 6, turning the bound inclusive by adding one; the Size case does
		// the same past the int range, 3000000000 to 3000000001.
		builder.addFilter(Operator.BIGGER, new Operand(this.id, null), new Operand(null, "5"), false);
		// The space in "a b" is sent as %20, and each list value gets its own filter[state][]
		// pair.
		builder.addFilter(Operator.IN, new Operand(this.state, null), new Operand(new String[] {"a b", "c"}), false);
		assertEquals("calls?filter[id][gte]=6&newFilterSyntax=true&filter[state][]=a%20b&filter[state][]=c", builder.getQuery());
		assertEquals("calls?newFilterSyntax=true&filter[state][]=a%20b&filter[state][]=c",
				this.query(Operator.IN, this.state, new Operand(new String[] {"a b", "c"})));
		// An empty IN list adds no pairs but still the newFilterSyntax flag.
		assertEquals("calls?newFilterSyntax=true", this.query(Operator.IN, this.state, new Operand(new String[0])));
		assertEquals("calls?filter[size][gte]=3000000001&newFilterSyntax=true",
				this.query(Operator.BIGGER, column("Size", "long"), new Operand(null, "3000000000")));
		// For a datetime, BIGGER adds one second, 10:11:12Z becoming 10:11:13, formatted in the
		// default zone with milliseconds and offset, then escaped.
		String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ").format(Date.from(Instant.parse("2026-05-17T10:11:13Z")));
		assertEquals("calls?filter[createdat][gte]=" + TextUtils.escape(time) + "&newFilterSyntax=true",
				this.query(Operator.BIGGER, this.createdAt, new Operand(null, "2026-05-17T10:11:12Z")));
	}

	@Test
	void refusedFilters() throws ParseException {
		ODataFilterBuilder builder = new ODataFilterBuilder(new ServiceConnection(), this.calls);
		assertThrows(ParseException.class, () -> builder.addFilter(Operator.EQUAL, new Operand(this.id, null), new Operand(null, "-1"), false));
		assertThrows(ParseException.class, () -> builder.addFilter(Operator.EQUAL, new Operand(this.id, null), new Operand(null, "1,2"), false));
		// A column without other:filterable, or an operator outside State's list, makes addFilter
		// return false rather than throw.
		assertFalse(builder.addFilter(Operator.EQUAL, new Operand(new ColumnInfo("Notes", null), null), new Operand(null, "x"), false));
		assertFalse(builder.addFilter(Operator.BIGGER, new Operand(this.state, null), new Operand(null, "x"), false));
	}
}
