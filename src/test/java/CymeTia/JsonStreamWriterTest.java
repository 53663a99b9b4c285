package CymeTia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JsonStreamWriterTest {
	private static JsonStreamWriter document(boolean formatted) throws ParseException {
		JsonStreamWriter writer = new JsonStreamWriter("doc", formatted, EmptyValueMode.NULL, true);
		writer.pushObject("doc", false);
		writer.addValue("text", "say \"hi\"\\\n");
		writer.addValue("none", null);
		writer.pushArray("list");
		writer.addValue(null, "a");
		writer.pushObject(null, false);
		writer.popObject();
		writer.pushArray(null);
		writer.pop();
		writer.pop();
		writer.popObject();
		return writer;
	}

	@Test
	void writesNestedDocument() throws ParseException {
		assertEquals("{\"text\":\"say \\\"hi\\\"\\\\\\u000a\",\"none\":null,\"list\":[\"a\",{},[]]}",
				document(false).toString());
		assertEquals("{\n  \"text\": \"say \\\"hi\\\"\\\\\\u000a\",\n  \"none\": null,\n  \"list\": [\n"
				+ "    \"a\",\n    {},\n    []\n  ]\n}", document(true).toString());
	}

	@Test
	void emptyRootFollowsMode() throws ParseException {
		String[] expected = {null, "", "[]"};
		for (EmptyValueMode mode : EmptyValueMode.values()) {
			JsonStreamWriter writer = new JsonStreamWriter("doc", true, mode, true);
			writer.pushArray("doc");
			assertEquals(expected[mode.ordinal()], writer.toString());
		}
	}

	@Test
	void closedNodeRefusesChild() throws ParseException {
		JsonStreamWriter writer = new JsonStreamWriter("doc", false, EmptyValueMode.KEEP, true);
		writer.pushObject("doc", false);
		writer.close();
		assertThrows(ParseException.class, () -> writer.addValue("a", "b"));
		assertThrows(ParseException.class, () -> writer.pushArray("c"));
	}
}
