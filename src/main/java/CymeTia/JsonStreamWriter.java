/*
 * Builds a JSON tree of JsonNode objects step by step and renders it as text. A cursor, current,
 * marks the open container: pushArray and pushObject create the root on first use or attach a
 * child to the cursor and descend into it, pop and popObject climb back to the parent, and
 * addValue attaches a leaf without moving the cursor. Calls must start with a push, since
 * addValue, pop and close dereference the cursor.
 */
package CymeTia;

class JsonStreamWriter {
	public static int OBJECT_TYPE = 0;
	public static int ARRAY_TYPE = 1;
	public static int VALUE_TYPE = 2;

	private String name = "";
	/**
	 * Set to ARRAY or OBJECT by the root's kind on the first push, and switched to VALUE when an
	 * object is pushed directly into a root array.
	 */
	private int rootType = ARRAY_TYPE;
	private JsonNode current = null;
	/**
	 * Every push sets this to false, and a pop made at the root sets it back to true.
	 */
	private boolean empty = true;
	private boolean formatted = true;
	private EmptyValueMode emptyMode = EmptyValueMode.EMPTY_STRING;
	private boolean enabled = true;

	public JsonStreamWriter(String name, boolean formatted, EmptyValueMode emptyMode, boolean enabled) {
		this.name = name;
		this.formatted = formatted;
		this.emptyMode = emptyMode;
		this.enabled = enabled;
	}

	public String getName() {
		return this.name;
	}

	public boolean isEmpty() {
		return this.empty;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Rendering starts at the cursor, so the whole document is produced only after popping
		// back to the root.
		this.current.write("", builder, this.formatted);
		if (this.isEmptyContainer(builder)) {
			// An output of exactly [] or {} is replaced by null or by an empty string, or kept as
			// is, depending on emptyMode.
			switch(this.emptyMode) {
				case NULL:
					return null;
				case EMPTY_STRING:
					return "";
				default:
					return builder.toString();
			}
		} else {
			return builder.toString();
		}
	}

	// True when the output is only "[]" or "{}".
	private boolean isEmptyContainer(StringBuilder builder) {
		return builder.length() == 2 && (builder.charAt(0) == '[' && builder.charAt(1) == ']'
				|| builder.charAt(0) == '{' && builder.charAt(1) == '}');
	}

	public void close() throws ParseException {
		this.current.close();
	}

	public void pushArray(String name) throws ParseException {
		if (this.current == null) {
			this.current = new JsonNode(JsonNodeType.ARRAY, name);
			this.rootType = ARRAY_TYPE;
		} else {
			JsonNode node = new JsonNode(JsonNodeType.ARRAY, name);
			node.setParent(this.current);
			this.current.addChild(node);
			this.current = node;
		}

		this.empty = false;
	}

	public void pop() throws ParseException {
		if (this.current.getParent() != null) {
			this.current = this.current.getParent();
		} else {
			this.empty = true;
		}
	}

	public void pushObject(String name, boolean option) throws ParseException {
		if (this.current == null) {
			this.current = new JsonNode(JsonNodeType.OBJECT, name, null, JsonNodeType.NONE, null, option);
			this.rootType = OBJECT_TYPE;
		} else {
			if (this.current.getParent() == null && this.current.getType() == JsonNodeType.ARRAY) {
				this.rootType = VALUE_TYPE;
			}

			JsonNode node = new JsonNode(JsonNodeType.OBJECT, name, null, JsonNodeType.NONE, null, option);
			node.setParent(this.current);
			this.current.addChild(node);
			this.current = node;
		}

		this.empty = false;
	}

	public void popObject() throws ParseException {
		if (this.current.getParent() != null) {
			this.current = this.current.getParent();
		} else {
			this.empty = true;
		}
	}

	public void addValue(String name, String value) throws ParseException {
		JsonNode node = new JsonNode(JsonNodeType.VALUE, name, value);
		this.current.addChild(node);
	}
}
