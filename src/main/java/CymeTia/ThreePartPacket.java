/*
 * Encodes and decodes a structure of three elements under tag 48. encode writes the three parts
 * into a separate encoder, wraps that content with the tag and appends the bytes to the caller's
 * encoder.
 */
package CymeTia;

class ThreePartPacket extends Asn1Type {
	Asn1Element first = new Asn1Element();
	Asn1Element second = new Asn1Element();
	Asn1Element third = new Asn1Element();

	public ThreePartPacket() {
		super.tag = 48;
	}

	@Override
	public void encode(AsnEncoder encoder) throws DecodeException {
		AsnEncoder content = new AsnEncoder();
		this.first.encode(content);
		this.second.encode(content);
		this.third.encode(content);
		content.wrap(super.tag);
		encoder.append(content.toByteArray());
	}

	// Each part is decoded only when the one before it was present.
	@Override
	protected int decodeContent(byte[] data, int offset) throws DecodeException {
		// Returns the offset just past what was consumed; decodeTrailer runs only when all three
		// parts were present.
		int position = this.first.decode(data, offset);
		if (!this.first.present) {
			return position;
		} else {
			position = this.second.decode(data, position);
			if (!this.second.present) {
				return position;
			} else {
				position = this.third.decode(data, position);
				return !this.third.present ? position : this.decodeTrailer(data, position);
			}
		}
	}
}
