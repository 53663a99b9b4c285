/*
 * Checks HttpTestOptions.parse on a comma-separated option string: named flags turn on and
 * name=value pairs fill fields. toString writes the options back in a fixed order, and that text
 * parses to itself again.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HttpTestOptionsTest {
	@Test
	void parsesAndWritesBackItsOptions(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("test.http");
		Files.writeString(file, "GET / HTTP/1.1\nHost: localhost\n");
		HttpTestOptions options = HttpTestOptions.parse(file.toString(), "response.txt", "StatusCode,ResponseHeaders,CaseInsensitive,SkipHeaders=Date,TokenMask=x");
		assertTrue(options.statusCode && options.responseHeaders && options.caseInsensitive);
		assertFalse(options.statusMessage || options.requestLines);
		assertEquals("Date", options.skipHeaders);
		assertEquals("x", options.tokenMask);
		assertEquals("\n", options.lineSeparator);

		String text = options.toString();
		// toString adds LineSeparator and HttpTestFile, which the input lacked, after the flags
		// and before SkipHeaders.
		assertEquals("StatusCode,ResponseHeaders,CaseInsensitive,LineSeparator=\n,HttpTestFile=" + file + ",SkipHeaders=Date,TokenMask=x", text);
		assertEquals(text, HttpTestOptions.parse(file.toString(), "response.txt", text).toString());
	}

	@Test
	void emptyOptionsCompareTheLines() throws Exception {
		// An empty option string with a file that does not exist still parses, falling back to
		// comparing request and response lines.
		HttpTestOptions options = HttpTestOptions.parse("no-such-file.http", null, "");
		assertTrue(options.requestLines && options.responseLines);
		assertFalse(options.statusCode);
		assertEquals("\r\n", options.lineSeparator);
	}
}
