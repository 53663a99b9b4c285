/*
 * Exercises two component wrappers through transform. A bare name returns the current value, and
 * name=value sets it and returns an empty string. Unknown names, a non-numeric Timeout and an
 * assignment to EntryCount all raise ComponentException.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ComponentsTest {
	@Test
	void archiveAdapterAppliesItsDefaults() {
		ArchiveAdapter adapter = new ArchiveAdapter();
		assertEquals("4", adapter.transform("CompressionLevel"));
		assertEquals("", adapter.transform("Comment"));
	}

	@Test
	void as4WrapperSetsAndCountsEntries() {
		As4ClientWrapper client = new As4ClientWrapper();
		assertEquals("AES128GCM", client.transform("EncryptionAlgorithm"));
		assertEquals("60", client.transform("Timeout"));
		assertEquals("", client.transform("Timeout=30"));
		assertEquals("30", client.transform("Timeout"));
		client.addRecord("record");
		// One record plus one entry make an EntryCount of 2.
		client.addEntry(1, "a", "b", "c");
		assertEquals("2", client.transform("EntryCount"));
	}

	@Test
	void unknownSettingsAndBadValuesAreRefused() {
		As4ClientWrapper client = new As4ClientWrapper();
		assertThrows(ComponentException.class, () -> client.transform("Colour"));
		assertThrows(ComponentException.class, () -> client.transform("Colour=red"));
		// Timeout takes a number, so "soon" is refused.
		assertThrows(ComponentException.class, () -> client.transform("Timeout=soon"));
		assertThrows(ComponentException.class, () -> client.transform("EntryCount=5"));
	}
}
