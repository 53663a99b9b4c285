/*
 * The two values, Asc and Desc, that OrderByItem carries.
 */
package CymeTia;

public enum SortDirection {
	Asc, Desc
}
