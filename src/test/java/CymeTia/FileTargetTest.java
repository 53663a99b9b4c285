/*
 * Drives FileTarget in a temporary directory: opening with flag combinations, positioned writes
 * and reads, reopening to add data, and listing a directory through a filter. The expected open
 * results and the final bytes on disk fix how the flags behave.
 */
package CymeTia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileTargetTest {
	@Test
	void writesReadsAndAppends(@TempDir Path dir) throws Exception {
		Path path = dir.resolve("data.bin");
		FileTarget target = new FileTarget("data.bin", false);
		target.setDirectory(path.toString());
		assertEquals(2, target.open(0, 0x3, null, 0));
		assertEquals(0, target.open(0, 0x3 | 0x8, null, 0));
		target.write("hello".getBytes(), 0);
		// Writing at offset 7 after 5 bytes leaves two zero bytes between, as the final contents
		// show.
		target.write("XY".getBytes(), 7);
		byte[] out = new byte[4];
		assertEquals(4, target.read(out, 1));
		assertEquals("ello", new String(out));
		target.close();

		assertEquals(11, target.open(0, 0x3 | 0x8 | 0x20, null, 0));
		assertEquals(0, target.open(0, 0x2 | 0x4, null, 0));
		// The "!" lands after XY though its offset is 0, so this open adds to the end of the file.
		target.write("!".getBytes(), 0);
		target.close();
		assertArrayEquals("hello\0\0XY!".getBytes(), Files.readAllBytes(path));
		assertThrows(DecodeException.class, () -> target.open(0, 0x1, null, 5));
	}

	@Test
	void listsDirectoryWithoutHiddenEntries(@TempDir Path dir) throws Exception {
		Files.createFile(dir.resolve("a.txt"));
		Files.createFile(dir.resolve("b.log"));
		Files.createFile(dir.resolve(".hidden.txt"));
		FileTarget target = new FileTarget("dir", true);
		target.setDirectory(dir.toString());
		assertEquals(0, target.open(0, 0x1, null, 0));
		String[] name = new String[1];
		List<String> seen = new ArrayList<>();
		// The filter keeps .txt names and the hidden .hidden.txt is skipped, leaving only a.txt;
		// each name arrives in name[0].
		while (target.nextEntry(name, file -> file.getName().endsWith(".txt"), false)) {
			seen.add(name[0]);
		}
		assertEquals(List.of("a.txt"), seen);
	}
}
