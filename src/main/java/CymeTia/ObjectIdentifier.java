/*
 * Converts between dotted identifier text in oid and its DER content under tag 6, building the
 * element in a separate AsnEncoder before appending it to the caller's encoder.
 */
package CymeTia;

class ObjectIdentifier extends Asn1Type {
	String oid = "";

	ObjectIdentifier() {
		this.tag = 6;
	}

	// The first two arcs make one value 40 * a + b; each value is base-128, high bit on all but its last byte.
	@Override
	void encode(AsnEncoder encoder) {
		String[] arcs = this.oid.split("\\.");
		AsnEncoder temp = new AsnEncoder();
		// Starting at index 1 folds arcs[0] into the first value: "1.2.840" gives 42, then 840.
		for (int i = 1; i < arcs.length; i++) {
			long value = Long.parseLong(arcs[i]);
			if (i == 1) {
				value += 40 * Long.parseLong(arcs[0]);
			}
			int count = 1;
			// count is the number of 7-bit groups: 840 needs 2, written as 0x86 0x48 with the high
			// bit set on the first.
			for (long rest = value >> 7; rest > 0; rest >>= 7) {
				count++;
			}
			byte[] bytes = new byte[count];
			for (int j = count - 1; j >= 0; j--) {
				bytes[j] = (byte) ((value & 0x7f) | (j == count - 1 ? 0 : 0x80));
				value >>= 7;
			}
			temp.append(bytes);
		}
		// For "1.2.840" the element is 06 03 2A 86 48.
		temp.wrap(this.tag);
		encoder.append(temp.toByteArray());
	}

	@Override
	protected int decodeContent(byte[] data, int offset) {
		StringBuilder text = new StringBuilder();
		long value = 0;
		int position = offset;
		while (position < this.end) {
			value = (value << 7) | (data[position] & 0x7f);
			if ((data[position++] & 0x80) == 0) {
				if (text.length() == 0) {
					// Every value of 80 or more falls under first arc 2, so 100 reads as "2.20",
					// while 42 reads as "1.2".
					long first = Math.min(value / 40, 2);
					text.append(first).append('.').append(value - 40 * first);
				} else {
					text.append('.').append(value);
				}
				value = 0;
			}
		}
		this.oid = text.toString();
		return this.decodeTrailer(data, position);
	}
}
