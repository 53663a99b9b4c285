/*
 * Block cipher whose key is expanded once, at construction, by BlowfishCipherCore into 18 subkeys
 * and four 256-entry tables. processBlock then transforms the base class's current block with
 * these values, which are not written again after construction.
 */
package CymeTia;

class KeyedCipherEngine extends BlockCipherBase {
	private int[] subkeys = new int[18];
	private int[] sbox0 = new int[256];
	private int[] sbox1 = new int[256];
	private int[] sbox2 = new int[256];
	private int[] sbox3 = new int[256];

	KeyedCipherEngine(byte[] keyBytes, byte[] iv, int cipherMode, int paddingMode, int options) {
		super(iv, 8, 8, cipherMode, paddingMode, options);
		BlowfishCipherCore.expandKey(keyBytes, this.subkeys, this.sbox0, this.sbox1, this.sbox2, this.sbox3);
		super.keyed = true;
		super.chained = true;
	}

	@Override
	protected void processBlock() throws Exception {
		BlowfishCipherCore.cryptBlock(super.block, this.subkeys, this.sbox0, this.sbox1, this.sbox2, this.sbox3);
	}
}
