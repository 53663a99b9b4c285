/*
 * Block cipher that expands the key once into four ints through TeaCipherCore, then transforms in
 * place each block the base class holds, using the round count and variant given at construction.
 */
package CymeTia;

class KeyedBlockCipher extends BlockCipherBase {
	private int[] key = new int[4];
	private int rounds = 32;
	private int variant = 0;

	KeyedBlockCipher(byte[] keyBytes, byte[] iv, int cipherMode, int paddingMode, int rounds, int variant, int options) {
		super(iv, 8, 8, cipherMode, paddingMode, options);
		TeaCipherCore.expandKey(keyBytes, this.key);
		this.rounds = rounds;
		this.variant = variant;
		super.keyed = true;
		super.chained = true;
	}

	@Override
	protected void processBlock() throws Exception {
		TeaCipherCore.cryptBlock(super.block, this.key, this.rounds, this.variant);
	}
}
