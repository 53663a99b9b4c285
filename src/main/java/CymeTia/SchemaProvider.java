/*
 * Holds a provider's name plus base and connection strings; subclasses set numeric options, grant
 * and check a user's privileges, and list table names.
 */
package CymeTia;

abstract class SchemaProvider {
	private final String name;
	String base;
	String connection;

	SchemaProvider(String name, String base, String connection) {
		this.name = name;
		this.base = base;
		this.connection = connection;
	}

	public String getName() {
		return this.name;
	}

	public abstract void setOption(String name, int value) throws Exception;

	public abstract void grant(String user, Privilege privilege) throws Exception;

	public abstract boolean hasPrivilege(String user, Privilege privilege) throws Exception;

	public abstract String[] listTables();
}
