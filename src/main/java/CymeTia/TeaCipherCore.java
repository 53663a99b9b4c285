/*
 * Key setup and single-block encryption for TEA and XTEA, working in place on 8-byte blocks as two
 * big-endian words.
 */
package CymeTia;

import java.nio.ByteBuffer;

class TeaCipherCore {
	private static final int DELTA = 0x9E3779B9;

	// 16 bytes as four big-endian words, a shorter key zero-padded
	static void expandKey(byte[] key, int[] words) {
		for (int i = 0; i < 16; i++) {
			int b = i < key.length ? key[i] & 0xFF : 0;
			// Four 8-bit shifts push out whatever the word held before, so words needs no
			// clearing; bytes past the 16th are ignored.
			words[i >> 2] = (words[i >> 2] << 8) | b;
		}
	}

	// variant 0 = TEA, 1 = XTEA
	static void cryptBlock(byte[] block, int[] key, int rounds, int variant) {
		ByteBuffer buffer = ByteBuffer.wrap(block);
		int v0 = buffer.getInt(0);
		int v1 = buffer.getInt(4);
		int sum = 0;
		for (int i = 0; i < rounds; i++) {
			// TEA adds DELTA before mixing each round; XTEA picks its key words from the low two
			// bits of sum, then from bits 11 and 12.
			if (variant == 0) {
				sum += TeaCipherCore.DELTA;
				v0 += ((v1 << 4) + key[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + key[1]);
				v1 += ((v0 << 4) + key[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + key[3]);
			} else {
				v0 += (((v1 << 4) ^ (v1 >>> 5)) + v1) ^ (sum + key[sum & 3]);
				sum += TeaCipherCore.DELTA;
				v1 += (((v0 << 4) ^ (v0 >>> 5)) + v0) ^ (sum + key[(sum >>> 11) & 3]);
			}
		}
		buffer.putInt(0, v0).putInt(4, v1);
	}
}
