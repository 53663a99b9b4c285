/*
 * Holds an untyped, mutable list of items in a package-visible field.
 */
package CymeTia;

import java.util.ArrayList;

class ElementListBase {
	ArrayList<Object> items = new ArrayList<>();
}
