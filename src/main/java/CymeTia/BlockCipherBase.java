/*
 * Runs bytes through a block transform, processBlock, which a subclass supplies and which works on
 * block in place. Each call starts the shift register from the IV. Each step loads the register
 * into block, transforms it, XORs the result into up to feedbackSize bytes of data, then shifts
 * the register left and appends the feedback. With paddingMode 1, encrypt pads and decrypt strips.
 */
package CymeTia;

import java.util.Arrays;

abstract class BlockCipherBase {
	protected byte[] block;
	boolean keyed;
	boolean chained;
	private byte[] iv;
	private int blockSize;
	private int feedbackSize;
	private int cipherMode;
	private int paddingMode;

	BlockCipherBase(byte[] iv, int blockSize, int feedbackSize, int cipherMode, int paddingMode, int options) {
		this.iv = iv;
		this.blockSize = blockSize;
		this.feedbackSize = feedbackSize;
		this.cipherMode = cipherMode;
		this.paddingMode = paddingMode;
		this.block = new byte[blockSize];
	}

	protected abstract void processBlock() throws Exception;

	byte[] encrypt(byte[] data) throws Exception {
		if (this.paddingMode == 1) {
			// pad runs from 1 to blockSize: with blockSize 8, 5 bytes get 3 bytes of value 3, and
			// 16 bytes get a whole extra block of 8s.
			int pad = this.blockSize - data.length % this.blockSize;
			data = Arrays.copyOf(data, data.length + pad);
			Arrays.fill(data, data.length - pad, data.length, (byte) pad);
		}
		return this.crypt(data, true);
	}

	byte[] decrypt(byte[] data) throws Exception {
		byte[] out = this.crypt(data, false);
		if (this.paddingMode == 1) {
			// The last byte gives the count of bytes to drop, so 8 bytes ending in 3 leave 5.
			out = Arrays.copyOf(out, out.length - out[out.length - 1]);
		}
		return out;
	}

	// CFB (cipherMode 0) and OFB (1) only ever encrypt the shift register; a short last step is allowed
	private byte[] crypt(byte[] data, boolean encrypting) throws Exception {
		byte[] out = new byte[data.length];
		// A clone, so iv itself is never changed and every call starts from the same register.
		byte[] register = this.iv.clone();
		int step = this.feedbackSize;
		int kept = this.blockSize - step;
		for (int pos = 0; pos < data.length; pos += step) {
			System.arraycopy(register, 0, this.block, 0, this.blockSize);
			this.processBlock();
			// With blockSize 8 and feedbackSize 1, kept is 7: the register moves one byte left and
			// only its last byte takes the new feedback.
			System.arraycopy(register, step, register, 0, kept);
			// The second bound makes the last step short: 10 bytes with feedbackSize 8 take one
			// full step, then a step of 2.
			for (int i = 0; i < step && pos + i < data.length; i++) {
				out[pos + i] = (byte) (data[pos + i] ^ this.block[i]);
				// CFB feeds back the cipher text, OFB the key stream
				if (this.cipherMode == 0) {
					register[kept + i] = encrypting ? out[pos + i] : data[pos + i];
				} else {
					register[kept + i] = this.block[i];
				}
			}
		}
		return out;
	}
}
