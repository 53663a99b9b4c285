package CymeTia;

// One optional element of any tag, its content kept as bytes.
class Asn1Element extends AsnSequence {
	/**
	 * Set only by decode, from the parse result; encode writes nothing while it is false.
	 */
	boolean present;

	Asn1Element() {
		super(0);
	}

	@Override
	void encode(AsnEncoder encoder) {
		if (this.present) {
			super.encode(encoder);
		}
	}

	/**
	 * Takes the tag from the byte at offset, so any tag matches; a refused header leaves present
	 * false and returns offset unchanged.
	 */
	int decode(byte[] data, int offset) throws DecodeException {
		if (offset < data.length) {
			this.tag = data[offset] & 0xff;
		}
		int position = this.parse(data, offset);
		this.present = this.valid;
		return position;
	}
}
