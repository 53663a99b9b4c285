/*
 * Decompresses a Unix compress stream from source to target. It checks a two-byte magic and a
 * flags byte, then reads codes whose width starts at 9 bits and grows to the header's maximum,
 * rebuilding the string table the encoder built. Each decoded string is written to target and
 * passed to observer with a running count of bytes read; either may be null.
 */
package CymeTia;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class LzwDecoder {
    public static void decompress(final InputStream source, final OutputStream target, final ProgressListener observer, long total) throws IOException {
        // Counts input bytes consumed. It starts at 1 and reaches 3 after the two magic bytes; the
        // flags byte is not counted.
        long totalTicks = 1L;

        final int magicHigh = source.read();
        if (magicHigh < 0) {
            throw new DecodeException(102, "Unable to read magic number");
        }

        ++totalTicks;

        final int firstByte = (magicHigh & 0xFF) << 8;
        final int magicLow = source.read();
        if (magicLow < 0) {
            throw new DecodeException(102, "Unable to read magic number");
        }
        // Unix compress (.Z) header: magic 0x1F9D followed by a flags byte
        if ((firstByte + (magicLow & 0xFF)) != 0x1F9D) {
            throw new DecodeException(102, "Invalid input magic number.");
        }
        ++totalTicks;

        final int descriptor = source.read();
        if (descriptor < 0) {
            throw new DecodeException(102, "Unable to read header");
        }

        // Flags byte: bit 0x80 enables the clear code, the low five bits give the maximum code
        // width, and bits 0x20 and 0x40 must be clear.
        boolean blockMode = (descriptor & 0x80) > 0;
        final int maxBits = descriptor & 0x1F;
        if (maxBits > 16) {
            throw new DecodeException(102, "Data compressed with " + maxBits + " but can only handle 16.");
        }
        if ((descriptor & 0x20) > 0) {
            throw new DecodeException(102, "Header extension bit set");
        }
        if ((descriptor & 0x40) > 0) {
            throw new DecodeException(102, "Header bit 6 set");
        }

        int bits = 9;
        int bumpBits = 511;
        // Codes 0-255 are literal bytes; in block mode 256 is reserved for clear, so new entries
        // start at 257.
        int nextCode = blockMode ? 257 : 256;
        int moreInput = 1;
        byte[] previous = null;
        // Sized for every code of maxBits, so 16 bits gives 65536 slots.
        byte[][] tokens = new byte[1 << maxBits][];
        final BitReader bitReader = new BitReader();

        while (moreInput != 0 || bitReader.availableBits() >= bits) {
            // Width grows once nextCode passes the largest code that fits: at 512, 9 bits become
            // 10 and bumpBits goes from 511 to 1023.
            if (nextCode > bumpBits && bits < maxBits) {
                bitReader.alignTo(bits);
                bitReader.resetBuffer();
                ++bits;
                bumpBits = (1 + bumpBits) * 2 - 1;
            }

            if (moreInput != 0 && bitReader.needsInput(bits)) {
                final int bytesCount = bitReader.fill(source);
                totalTicks += ((bytesCount > 0) ? bytesCount : 0);
                moreInput = ((bytesCount > 0) ? 1 : 0);
            }
            // Ends when input is exhausted and fewer buffered bits remain than one code needs.
            if (moreInput == 0 && bitReader.availableBits() < bits) {
                break;
            }

            int token = bitReader.readCode(bits);
            // in block mode code 256 clears the dictionary
            if (blockMode && token == 256) {
                bitReader.alignTo(bits);
                bitReader.resetBuffer();
                bits = 9;
                bumpBits = 511;
                nextCode = 257;
                tokens = new byte[1 << maxBits][];
                previous = null;
            } else {
                if (token > 255 && (token >= tokens.length || token > nextCode)) {
                    throw new DecodeException(102, "Invalid code " + token + " in compressed data.");
                }
                byte[] byteToken = null;
                if (token > 255 && tokens[token] != null && tokens[token].length > 0) {
                    byteToken = tokens[token];
                } else if (previous != null && token > 255 && (tokens[token] == null || tokens[token].length == 0)) {
                    byteToken = appendByte(previous, previous[0]);
                } else {
                    byteToken = new byte[] {(byte)token};
                }

                if (observer != null) {
                    // Percent of total taken from bytes read, so 250 of 1000 gives 25; a total of
                    // 0 reports 0.
                    final int progress = (total == 0L) ? 0 : ((int)(totalTicks * 100L / total));
                    observer.onProgress(byteToken,"", totalTicks, progress);
                }
                if (target != null) {
                    target.write(byteToken);
                }

                // Each code after the first adds previous plus the first byte of the current
                // string, until the table is full.
                if (previous != null && nextCode < tokens.length) {
                    tokens[nextCode++] = appendByte(previous,byteToken[0]);
                }
                previous = byteToken;
            }
        }
    }

    private static byte[] appendByte(final byte[] text, final byte last) {
        final byte[] result = new byte[text.length + 1];
        for (int index = 0; index < text.length; ++index) {
            result[index] = text[index];
        }
        result[text.length] = last;
        return result;
    }
}
