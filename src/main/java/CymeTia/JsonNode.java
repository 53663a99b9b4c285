/*
 * A tree node that writes itself as JSON text. A VALUE node prints a quoted string or null; any
 * other node prints its children, between braces when it is OBJECT and between brackets otherwise.
 * Children are appended with addChild until close, and when formatted, write recurses with
 * indentation two spaces deeper per level.
 */
package CymeTia;

import java.util.ArrayList;

class JsonNode {
	private final JsonNodeType type;
	private final String name;
	private final String value;
	final JsonNodeType valueType;
	private JsonNode parent;
	final boolean option;
	private final ArrayList<JsonNode> children = new ArrayList<>();
	private boolean closed = false;

	JsonNode(JsonNodeType type, String name) {
		this(type, name, null);
	}

	JsonNode(JsonNodeType type, String name, String value) {
		this(type, name, value, JsonNodeType.NONE, null, false);
	}

	JsonNode(JsonNodeType type, String name, String value, JsonNodeType valueType, JsonNode parent, boolean option) {
		this.type = type;
		this.name = name;
		this.value = value;
		this.valueType = valueType;
		this.parent = parent;
		this.option = option;
	}

	JsonNodeType getType() {
		return this.type;
	}

	JsonNode getParent() {
		return this.parent;
	}

	void setParent(JsonNode parent) {
		this.parent = parent;
	}

	void addChild(JsonNode child) throws ParseException {
		// Once close has run, any further child fails with code 1.
		if (this.closed) {
			throw new ParseException(1, "Cannot add \"" + child.name + "\" to a closed node");
		}
		this.children.add(child);
	}

	void close() {
		this.closed = true;
	}

	// Formatted output puts each child on its own line, one level deeper than its parent.
	void write(String indent, StringBuilder out, boolean formatted) {
		if (this.type == JsonNodeType.VALUE) {
			// Non-null values are always quoted, so a number held as text comes out as a string.
			if (this.value == null) {
				out.append("null");
			} else {
				JsonNode.quote(this.value, out);
			}
			return;
		}
		boolean isObject = this.type == JsonNodeType.OBJECT;
		String inner = indent + "  ";
		out.append(isObject ? '{' : '[');
		for (int i = 0; i < this.children.size(); i++) {
			JsonNode child = this.children.get(i);
			// A comma goes before every child but the first, so none trails.
			if (i > 0) {
				out.append(',');
			}
			if (formatted) {
				out.append('\n').append(inner);
			}
			// Names are written only inside objects; an array child's name is ignored.
			if (isObject) {
				JsonNode.quote(child.name, out);
				out.append(formatted ? ": " : ":");
			}
			child.write(inner, out, formatted);
		}
		// An empty container stays "{}" or "[]" even when formatted.
		if (formatted && !this.children.isEmpty()) {
			out.append('\n').append(indent);
		}
		out.append(isObject ? '}' : ']');
	}

	private static void quote(String text, StringBuilder out) {
		out.append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		out.append('"');
	}
}
