/*
 * Declares a package-private enum whose single constant is DATETIME.
 */
package CymeTia;

enum ValueType {
	DATETIME
}
