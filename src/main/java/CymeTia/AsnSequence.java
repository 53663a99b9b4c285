/*
 * Keeps a DER element's content as raw bytes. Parse copies the bytes between the header and the
 * length-given end. Encode wraps them again under the stored tag.
 */
package CymeTia;

import java.util.Arrays;

class AsnSequence extends Asn1Type {
	byte[] content = new byte[0];

	AsnSequence(int tag) {
		this.tag = tag;
	}

	/**
	 * The context is ignored, and parsing is the plain Asn1Type.parse.
	 */
	int parse(byte[] data, int offset, AsnContext context) throws DecodeException {
		return this.parse(data, offset);
	}

	@Override
	void encode(AsnEncoder encoder) {
		AsnEncoder temp = new AsnEncoder();
		temp.append(this.content);
		temp.wrap(this.tag);
		encoder.append(temp.toByteArray());
	}

	@Override
	protected int decodeContent(byte[] data, int offset) {
		this.content = Arrays.copyOfRange(data, offset, this.end);
		return this.decodeTrailer(data, this.end);
	}
}
