/*
 * Compares the local Blowfish, TEA and XTEA ciphers with the JDK's Blowfish and Bouncy Castle's
 * TEA and XTEA engines. Each runs in CFB and OFB with no padding and must give the same bytes for
 * one 21-byte message. The last test encrypts and then decrypts, with and without padding, and
 * checks both the lengths and the contents.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.StreamCipher;
import org.bouncycastle.crypto.engines.TEAEngine;
import org.bouncycastle.crypto.engines.XTEAEngine;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.modes.OFBBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.junit.jupiter.api.Test;

class CipherTest {
	/**
	 * 16 ASCII bytes make the 128-bit key TEA and XTEA take; the IV is one 8-byte block.
	 */
	private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
	private static final byte[] IV = {9, 8, 7, 6, 5, 4, 3, 2};
	/**
	 * 21 bytes is not a multiple of the 8-byte block, so the last block is partial.
	 */
	private static final byte[] MESSAGE = "Twenty-one byte text!".getBytes(StandardCharsets.US_ASCII);

	@Test
	void blowfishMatchesJdk() throws Exception {
		// a 7-byte key wraps around unevenly in the key schedule
		byte[] key = "secret!".getBytes(StandardCharsets.US_ASCII);
		String[] modes = {"CFB", "OFB"};
		// The loop index is also the local mode argument, so 0 has to give CFB and 1 OFB for the
		// outputs to match.
		for (int mode = 0; mode < 2; mode++) {
			Cipher jdk = Cipher.getInstance("Blowfish/" + modes[mode] + "/NoPadding");
			jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "Blowfish"), new IvParameterSpec(CipherTest.IV));
			assertArrayEquals(jdk.doFinal(CipherTest.MESSAGE), new KeyedCipherEngine(key, CipherTest.IV, mode, 0, 0).encrypt(CipherTest.MESSAGE), modes[mode]);
		}
	}

	@Test
	void teaAndXteaMatchBouncyCastle() throws Exception {
		for (int variant = 0; variant < 2; variant++) {
			for (int mode = 0; mode < 2; mode++) {
				BlockCipher engine = variant == 0 ? new TEAEngine() : new XTEAEngine();
				// A 64-bit feedback size makes CFB step a whole 8-byte block at a time, the same
				// as OFB here.
				StreamCipher bc = mode == 0 ? CFBBlockCipher.newInstance(engine, 64) : new OFBBlockCipher(engine, 64);
				bc.init(true, new ParametersWithIV(new KeyParameter(CipherTest.KEY), CipherTest.IV));
				byte[] expected = new byte[CipherTest.MESSAGE.length];
				bc.processBytes(CipherTest.MESSAGE, 0, CipherTest.MESSAGE.length, expected, 0);
				// variant 0 is compared with TEAEngine and 1 with XTEAEngine.
				KeyedBlockCipher cipher = new KeyedBlockCipher(CipherTest.KEY, CipherTest.IV, mode, 0, 32, variant, 0);
				assertArrayEquals(expected, cipher.encrypt(CipherTest.MESSAGE), "variant " + variant + " mode " + mode);
			}
		}
	}

	@Test
	void decryptGivesBackWhatEncryptWasGiven() throws Exception {
		byte[] full = "sixteen bytes!!!".getBytes(StandardCharsets.US_ASCII);
		for (int mode = 0; mode < 2; mode++) {
			BlockCipherBase[] ciphers = {new KeyedBlockCipher(CipherTest.KEY, CipherTest.IV, mode, 1, 32, 1, 0), new KeyedCipherEngine(CipherTest.KEY, CipherTest.IV, mode, 1, 0), new KeyedCipherEngine(CipherTest.KEY, CipherTest.IV, mode, 0, 0)};
			for (BlockCipherBase cipher : ciphers) {
				for (byte[] data : new byte[][] {CipherTest.MESSAGE, full}) {
					// Padded lengths follow (length / 8 + 1) * 8: 21 bytes give 24, and a full 16
					// give 24, a whole extra block.
					byte[] sealed = cipher.encrypt(data);
					// PKCS#7 always adds 1 to 8 bytes; without padding the length is kept
					assertEquals(cipher == ciphers[2] ? data.length : (data.length / 8 + 1) * 8, sealed.length);
					assertArrayEquals(data, cipher.decrypt(sealed));
				}
			}
		}
	}
}
