/*
 * Pairs two untyped values with an integer kind, which stays zero until setKind is called.
 */
package CymeTia;

public class ValuePair {
	public Object first;
	public Object second;
	public int kind;

	public ValuePair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}
}
