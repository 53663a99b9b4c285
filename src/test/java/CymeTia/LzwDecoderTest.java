package CymeTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

class LzwDecoderTest {
	@Test
	void decompressesCompressOutput() throws IOException {
		// sample.Z: 45005 bytes of text made with ncompress `compress -b10`; codes widen and a CLEAR follows
		// one byte a read, so the skip after CLEAR reaches past the bytes read
		final InputStream source = new FilterInputStream(LzwDecoderTest.class.getResourceAsStream("sample.Z")) {
			@Override
			public int read(final byte[] data, final int offset, final int length) throws IOException {
				// One byte per read, whatever length was asked.
				return super.read(data, offset, 1);
			}
		};
		final ByteArrayOutputStream target = new ByteArrayOutputStream();
		final long[] seen = new long[1];
		// Every decoded chunk reaches the callback, so their lengths add up to the output size.
		LzwDecoder.decompress(source, target, (data, fileName, done, percent) -> seen[0] += data.length, 0L);
		final CRC32 crc = new CRC32();
		crc.update(target.toByteArray());
		assertEquals(45005, target.size());
		assertEquals(4195172439L, crc.getValue());
		assertEquals(45005, seen[0]);
	}

	@Test
	void rejectsBadInput() {
		// A gzip header, empty input, and two compress headers with settings it refuses.
		final byte[][] inputs = {{0x1F, (byte)0x8B, 0x08}, {}, {0x1F, (byte)0x9D, (byte)0xB0}, {0x1F, (byte)0x9D, 0x11}};
		for (final byte[] input : inputs) {
			assertThrows(DecodeException.class, () -> LzwDecoder.decompress(new ByteArrayInputStream(input), null, null, 0L));
		}
	}
}
