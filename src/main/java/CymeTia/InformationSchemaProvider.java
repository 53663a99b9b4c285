/*
 * Provides a schema that cannot be changed: setting options and granting privileges do nothing,
 * listTables returns an empty array, and privilege checks depend only on the privilege and never
 * on the user.
 */
package CymeTia;

final class InformationSchemaProvider extends SchemaProvider {
	private final int typeCode = 24;

	public InformationSchemaProvider() {
		super("INFORMATION_SCHEMA", "ProviderBase", "database=INFORMATION_SCHEMA");
	}

	public InformationSchemaProvider(String name) {
		super(name, "ProviderBase", "database=INFORMATION_SCHEMA");
	}

	@Override
	public void setOption(String name, int value) throws Exception {
	}

	@Override
	public void grant(String user, Privilege privilege) throws Exception {
	}

	// The schema is read-only: only viewing and executing are allowed.
	@Override
	public boolean hasPrivilege(String user, Privilege privilege) throws Exception {
		// Any other privilege yields false.
		return privilege == Privilege.Select_priv || privilege == Privilege.Show_db_priv || privilege == Privilege.Show_view_priv || privilege == Privilege.Execute_priv;
	}

	@Override
	public String[] listTables() {
		return new String[0];
	}
}
