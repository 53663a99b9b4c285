/*
 * One int and three strings; the one-string constructor sets only first, leaving entry at 0 and
 * the others null.
 */
package CymeTia;

class As4Entry {
	int entry;
	String first;
	String second;
	String third;

	As4Entry(String record) {
		this.first = record;
	}

	As4Entry(int entry, String first, String second, String third) {
		this.entry = entry;
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
