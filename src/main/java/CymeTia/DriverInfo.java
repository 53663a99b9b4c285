/*
 * Describes a driver by its class name and can produce a copy of itself.
 */
package CymeTia;

abstract class DriverInfo {
	public abstract String getDriverClassName();

	public abstract DriverInfo copy();
}
