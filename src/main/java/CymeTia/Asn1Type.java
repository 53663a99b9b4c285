package CymeTia;

abstract class Asn1Type {
	int tag;
	boolean valid;
	// Offset just past the content, as the length read by parse says.
	int end;

	abstract void encode(AsnEncoder encoder) throws DecodeException;

	/**
	 * Returns offset with valid false when the header is refused, so the caller can try another
	 * type at the same place.
	 */
	int parse(byte[] data, int offset) throws DecodeException {
		this.valid = false;
		// Needs at least a tag byte and a length byte.
		if (offset + 1 >= data.length || (data[offset] & 0xff) != this.tag) {
			return offset;
		}
		int position = offset + 2;
		int length = data[offset + 1] & 0xff;
		// Long form: the low 7 bits count the length bytes that follow, e.g. 0x81 0xD0 gives 208.
		if (length >= 128) {
			int count = length & 0x7f;
			// More than 4 length bytes cannot fit an int.
			if (count > 4 || position + count > data.length) {
				return offset;
			}
			length = 0;
			for (int i = 0; i < count; i++) {
				length = (length << 8) | (data[position++] & 0xff);
			}
		}
		// Four bytes can make a negative int, e.g. FF FF FF FF is -1; comparing against the bytes
		// left avoids overflow.
		if (length < 0 || length > data.length - position) {
			return offset;
		}
		this.end = position + length;
		return this.decodeContent(data, position);
	}

	protected abstract int decodeContent(byte[] data, int offset) throws DecodeException;

	// Valid when the content ended where its length said.
	protected int decodeTrailer(byte[] data, int position) {
		this.valid = position == this.end;
		return this.end;
	}
}
