package CymeTia;

import java.io.ByteArrayOutputStream;

class AsnEncoder {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	void append(byte[] data) {
		this.out.write(data, 0, data.length);
	}

	// What it holds becomes the content of one DER element with that tag.
	void wrap(int tag) {
		byte[] content = this.out.toByteArray();
		int length = content.length;
		this.out.reset();
		this.out.write(tag);
		if (length < 128) {
			this.out.write(length);
		} else {
			// Long form: 0x80 plus the count of length bytes, then the length big-endian.
			int count = 0;
			for (int rest = length; rest > 0; rest >>= 8) {
				count++;
			}
			this.out.write(0x80 | count);
			for (int i = count - 1; i >= 0; i--) {
				this.out.write(length >> (8 * i));
			}
		}
		this.append(content);
	}

	byte[] toByteArray() {
		return this.out.toByteArray();
	}
}
