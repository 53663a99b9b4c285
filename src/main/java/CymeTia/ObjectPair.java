/*
 * A ValuePair of two arbitrary objects whose kind is set to 1 at construction.
 */
package CymeTia;

public class ObjectPair extends ValuePair {
	public ObjectPair(Object first, Object second) {
		super(first, second);
		super.setKind(1);
	}
}
