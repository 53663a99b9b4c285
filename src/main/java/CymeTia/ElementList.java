/*
 * Gives typed access to the base list's items, casting each one to ListElement by index.
 */
package CymeTia;

class ElementList extends ElementListBase {
	public ListElement getElementAt(int index) {
		return (ListElement)this.items.get(index);
	}
}
