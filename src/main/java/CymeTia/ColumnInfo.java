package CymeTia;

import java.util.Hashtable;

class ColumnInfo {
	final String name;
	private final Hashtable<String, String> properties = new Hashtable<>();

	ColumnInfo(String name, String value) {
		this.name = name;
	}

	String getProperty(String name) {
		return this.properties.get(name);
	}

	void setProperty(String name, String value) {
		this.properties.put(name, value);
	}

	int getSqlType() {
		switch (String.valueOf(this.getProperty("xs:type"))) {
		case "int":
			return 4;
		case "long":
			return -5;
		case "date":
			return 91;
		case "datetime":
			return 93;
		default:
			return 12;
		}
	}

	boolean isPrimaryKey() {
		return TextUtils.toBoolean(this.getProperty("key"), false);
	}
}
