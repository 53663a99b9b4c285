/*
 * Tests the DER types by round trip and by refusal. Each round trip encodes an object through
 * AsnEncoder and compares the exact bytes. It then parses those bytes into a fresh object and
 * checks the end offset, the valid flag and the fields. The refusal test feeds a wrong tag,
 * truncated input and overlong lengths. Each of these returns the start offset and leaves valid
 * false.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class Asn1Test {
	private static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}

	private static byte[] encode(Asn1Type type) throws DecodeException {
		AsnEncoder encoder = new AsnEncoder();
		type.encode(encoder);
		return encoder.toByteArray();
	}

	@Test
	void dataContentInfoRoundTrip() throws DecodeException {
		DataContentInfo info = new DataContentInfo();
		info.contentType.oid = "1.2.840.113549.1.9.22.1";
		info.contentInfo.content = bytes(0x04, 0x03, 'a', 'b', 'c');
		// 0x13 is 19 content bytes: the OID element, 2 + 10, plus the [0] element, 2 + 5.
		byte[] der = bytes(0x30, 0x13, 0x06, 0x0A, 0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x09, 0x16, 0x01,
				0xA0, 0x05, 0x04, 0x03, 'a', 'b', 'c');
		assertArrayEquals(der, encode(info));

		DataContentInfo parsed = new DataContentInfo();
		// parse returns the offset just past the element, here the whole 21-byte array.
		assertEquals(der.length, parsed.parse(der, 0));
		assertTrue(parsed.valid);
		assertEquals("1.2.840.113549.1.9.22.1", parsed.contentType.oid);
		assertArrayEquals(info.contentInfo.content, parsed.contentInfo.content);
	}

	@Test
	void parseRefusals() throws DecodeException {
		// 1.2.840.113549.1.7.1 with a [0] content
		byte[] other = bytes(0x30, 0x0F, 0x06, 0x09, 0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x07, 0x01,
				0xA0, 0x02, 0x05, 0x00);
		DataContentInfo info = new DataContentInfo();
		// A different content type raises code 224. The OID read before the refusal stays set,
		// while every valid flag stays false.
		assertEquals(224, assertThrows(DecodeException.class, () -> info.parse(other, 0)).getCode());
		assertEquals("1.2.840.113549.1.7.1", info.contentType.oid);
		assertFalse(info.contentInfo.valid);
		assertEquals(0, info.contentInfo.content.length);
		assertFalse(info.valid);

		// 0x31 is the wrong tag; 0x30 0x05 claims five content bytes where one follows; an empty
		// array has no header; each returns 0.
		assertEquals(0, info.parse(bytes(0x31, 0x00), 0));
		assertEquals(0, info.parse(bytes(0x30, 0x05, 0x06), 0));
		assertEquals(0, info.parse(new byte[0], 0));
		// Truncated in a long-form length, and a length past the int range
		assertEquals(0, info.parse(bytes(0x30, 0x82, 0x01), 0));
		// 0x84 announces four length bytes, and 0xFFFFFFFF becomes -1 as an int, which the length
		// < 0 check rejects.
		assertEquals(0, info.parse(bytes(0x30, 0x84, 0xFF, 0xFF, 0xFF, 0xFF, 0x06), 0));
		assertFalse(info.valid);
	}

	@Test
	void threePartPacketRoundTrip() throws DecodeException {
		ThreePartPacket packet = new ThreePartPacket();
		packet.first.tag = 0x02;
		packet.first.content = bytes(0x05);
		packet.first.present = true;
		packet.second.tag = 0x04;
		packet.second.present = true;
		packet.third.tag = 0xA1;
		packet.third.content = new byte[200];
		packet.third.present = true;
		byte[] der = encode(packet);
		// 3 + 2 + 203 content bytes: long-form lengths
		assertArrayEquals(bytes(0x30, 0x81, 208, 0x02, 0x01, 0x05, 0x04, 0x00, 0xA1, 0x81, 200),
				Arrays.copyOf(der, 11));
		ThreePartPacket parsed = new ThreePartPacket();
		assertEquals(der.length, parsed.parse(der, 0));
		// The tag 0xA1 comes back from the data, since Asn1Element.decode takes whatever tag byte
		// sits at the offset.
		assertTrue(parsed.valid && parsed.first.present && parsed.second.present && parsed.third.present);
		assertEquals(0xA1, parsed.third.tag);
		assertArrayEquals(packet.third.content, parsed.third.content);

		// Elements not present encode to nothing, so the sequence holds just the 3 bytes of the
		// first. The parsed copy then reports the other two as not present.
		packet.second.present = false;
		packet.third.present = false;
		der = encode(packet);
		assertArrayEquals(bytes(0x30, 0x03, 0x02, 0x01, 0x05), der);
		parsed = new ThreePartPacket();
		assertEquals(der.length, parsed.parse(der, 0));
		assertTrue(parsed.first.present);
		assertFalse(parsed.second.present || parsed.third.present);
	}
}
