/*
 * Describes the jTDS JDBC driver by its fixed class name; copy builds a fresh descriptor instead
 * of duplicating fields.
 */
package CymeTia;

class JtdsDriverDescriptor extends JdbcDriverInfo {
	public JtdsDriverDescriptor() {
		super.setDriverClass("net.sourceforge.jtds.jdbc.Driver");
	}

	@Override
	public String getDriverClassName() {
		return "net.sourceforge.jtds.jdbc.Driver";
	}

	@Override
	public DriverInfo copy() {
		return new JtdsDriverDescriptor();
	}
}
