/*
 * JUnit 5 checks on small standalone pieces: a JDBC driver descriptor and its copy, the
 * information schema's privileges, equality and limits of slicing modes, and string interning that
 * keeps object identity. Each test builds its objects fresh, so no state is shared between tests.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import CymeTia.SlicingMode.SlicingType;
import org.junit.jupiter.api.Test;

class SmallPartsTest {
	@Test
	void jtdsDescriptorNamesItsDriver() {
		DriverInfo driver = new JtdsDriverDescriptor();
		assertEquals("net.sourceforge.jtds.jdbc.Driver", driver.getDriverClassName());
		// The copy must report the same driver class name as the descriptor it came from.
		assertEquals("net.sourceforge.jtds.jdbc.Driver", driver.copy().getDriverClassName());
	}

	@Test
	void informationSchemaIsReadOnly() throws Exception {
		SchemaProvider schema = new InformationSchemaProvider();
		assertEquals("INFORMATION_SCHEMA", schema.getName());
		// Select is granted but Insert is refused for the same user, so the schema can be read but
		// not written.
		assertTrue(schema.hasPrivilege("root", Privilege.Select_priv));
		assertFalse(schema.hasPrivilege("root", Privilege.Insert_priv));
	}

	@Test
	void slicingModeRules() {
		// A restricted and an evaluative IN mode with the same limit of 1 are expected to compare
		// equal.
		assertEquals(new SlicingMode(SlicingType.RestrictedIn, 1), new SlicingMode(SlicingType.EvaluativeIn, 1));
		assertTrue(new SlicingMode(SlicingType.EvaluativeIn, 3).isEvaluativeIn());
		// Vertical built without a limit defaults to a limit of 1.
		assertEquals(1, new SlicingMode(SlicingType.Vertical).getSliceLimit());
		assertNotEquals(new SlicingMode(SlicingType.Vertical, 2), new SlicingMode(SlicingType.Vertical, 3));
		// TimeSpan built without a limit is expected to fail.
		assertThrows(RuntimeException.class, () -> new SlicingMode(SlicingType.TimeSpan));
	}

	@Test
	void stringInternerGivesBackTheFirstInstance() {
		StringInterner interner = new StringInterner();
		String first = new String("text");
		assertSame(first, interner.intern(first));
		// The second string is a different object with equal text, so getting back first shows
		// lookup by value and return of the stored instance.
		assertSame(first, interner.intern(new String("text")));
	}
}
