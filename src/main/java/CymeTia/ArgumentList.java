/*
 * A plain ArrayList of strings under its own type name.
 */
package CymeTia;

import java.util.ArrayList;

public class ArgumentList extends ArrayList<String> {
}
