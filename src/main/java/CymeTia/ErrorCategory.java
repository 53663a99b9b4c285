/*
 * Its single constant, SQL, is the category passed to ErrorFactory.create.
 */
package CymeTia;

enum ErrorCategory {
	SQL
}
