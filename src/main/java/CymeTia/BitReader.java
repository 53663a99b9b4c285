package CymeTia;

import java.io.IOException;
import java.io.InputStream;

class BitReader {
	private final byte[] buffer = new byte[8192];
	private int size;
	// bit position in the buffer
	private int position;
	// bits passed since the last reset, to find the end of a group of eight codes
	private long passed;
	// bits of an alignment still to skip once more bytes come in
	private int skip;

	int fill(final InputStream source) throws IOException {
		final int start = this.position >> 3;
		System.arraycopy(this.buffer, start, this.buffer, 0, this.size - start);
		this.size -= start;
		this.position &= 7;
		int total = 0;
		int count;
		// read until the widest code (16 bits) is there, or the end
		do {
			count = source.read(this.buffer, this.size, this.buffer.length - this.size);
			if (count > 0) {
				this.size += count;
				total += count;
			}
			this.skipPending();
		} while (count > 0 && this.availableBits() < 16);
		return total;
	}

	int availableBits() {
		return (this.size << 3) - this.position;
	}

	boolean needsInput(final int bits) {
		return this.availableBits() < bits;
	}

	int readCode(final int bits) {
		int code = 0;
		for (int index = 0; index < bits; ++index) {
			final int bit = this.position + index;
			code |= ((this.buffer[bit >> 3] >> (bit & 7)) & 1) << index;
		}
		this.position += bits;
		this.passed += bits;
		return code;
	}

	void alignTo(final int bits) {
		final int group = bits << 3;
		this.skip = (int)((group - this.passed % group) % group);
		this.passed += this.skip;
		this.skipPending();
	}

	void resetBuffer() {
		this.passed = 0L;
	}

	private void skipPending() {
		final int step = Math.min(this.skip, this.availableBits());
		this.position += step;
		this.skip -= step;
	}
}
