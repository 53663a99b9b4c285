/*
 * A DriverInfo whose class name is whatever setDriverClass last stored, and null until then.
 */
package CymeTia;

abstract class JdbcDriverInfo extends DriverInfo {
	private String driverClass;

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	@Override
	public String getDriverClassName() {
		return this.driverClass;
	}
}
