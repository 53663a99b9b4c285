package CymeTia;

import java.math.BigInteger;
import java.nio.ByteBuffer;

class BlowfishCipherCore {
	private static int[] piWords;

	static {
		// the hex digits of pi after the 3, as 1042 words: Machin, pi = 16 arccot(5) - 4 arccot(239)
		int bits = 1042 * 32 + 64;
		BigInteger pi = BlowfishCipherCore.arccot(5, bits).shiftLeft(4).subtract(BlowfishCipherCore.arccot(239, bits).shiftLeft(2)).shiftRight(64);
		BlowfishCipherCore.piWords = new int[1042];
		for (int i = 0; i < 1042; i++) {
			// intValue keeps the low 32 bits, so the 3 drops out
			BlowfishCipherCore.piWords[i] = pi.shiftRight(32 * (1041 - i)).intValue();
		}
	}

	private static BigInteger arccot(int x, int bits) {
		BigInteger sum = BigInteger.ZERO;
		BigInteger term = BigInteger.ONE.shiftLeft(bits).divide(BigInteger.valueOf(x));
		BigInteger square = BigInteger.valueOf(x * x);
		for (int k = 1; term.signum() != 0; k += 2) {
			BigInteger part = term.divide(BigInteger.valueOf(k));
			sum = (k & 2) == 0 ? sum.add(part) : sum.subtract(part);
			term = term.divide(square);
		}
		return sum;
	}

	static void expandKey(byte[] key, int[] p, int[] s0, int[] s1, int[] s2, int[] s3) {
		int[][] boxes = {p, s0, s1, s2, s3};
		int offset = 0;
		for (int[] box : boxes) {
			System.arraycopy(BlowfishCipherCore.piWords, offset, box, 0, box.length);
			offset += box.length;
		}
		int k = 0;
		for (int i = 0; i < 18; i++) {
			int word = 0;
			for (int j = 0; j < 4; j++) {
				word = (word << 8) | (key[k] & 0xFF);
				k = (k + 1) % key.length;
			}
			p[i] ^= word;
		}
		// encrypt the zero block over and over, replacing P and the S-boxes in turn
		byte[] block = new byte[8];
		ByteBuffer buffer = ByteBuffer.wrap(block);
		for (int[] box : boxes) {
			for (int i = 0; i < box.length; i += 2) {
				BlowfishCipherCore.cryptBlock(block, p, s0, s1, s2, s3);
				box[i] = buffer.getInt(0);
				box[i + 1] = buffer.getInt(4);
			}
		}
	}

	static void cryptBlock(byte[] block, int[] p, int[] s0, int[] s1, int[] s2, int[] s3) {
		ByteBuffer buffer = ByteBuffer.wrap(block);
		int left = buffer.getInt(0);
		int right = buffer.getInt(4);
		// two rounds a pass, so the halves need no swap
		for (int i = 0; i < 16; i += 2) {
			left ^= p[i];
			right ^= ((s0[left >>> 24] + s1[(left >>> 16) & 0xFF]) ^ s2[(left >>> 8) & 0xFF]) + s3[left & 0xFF];
			right ^= p[i + 1];
			left ^= ((s0[right >>> 24] + s1[(right >>> 16) & 0xFF]) ^ s2[(right >>> 8) & 0xFF]) + s3[right & 0xFF];
		}
		buffer.putInt(0, right ^ p[17]).putInt(4, left ^ p[16]);
	}
}
