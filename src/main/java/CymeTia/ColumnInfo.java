/*
 * Describes one column by its name and a map of string properties. The SQL type and primary-key
 * flag are both read from that map.
 */
package CymeTia;

import java.sql.Types;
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
		// String.valueOf turns a missing type into "null", which falls through to VARCHAR.
		switch (String.valueOf(this.getProperty("xs:type"))) {
		case "int":
			return Types.INTEGER;
		case "long":
			return Types.BIGINT;
		case "date":
			return Types.DATE;
		case "datetime":
			return Types.TIMESTAMP;
		default:
			return Types.VARCHAR;
		}
	}

	boolean isPrimaryKey() {
		return TextUtils.toBoolean(this.getProperty("key"), false);
	}
}
