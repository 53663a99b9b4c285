package CymeTia;

import java.io.File;

class FileUtils {
	private FileUtils() {
	}

	public static boolean matches(File file, FileFilter filter, int level, boolean useAll) {
		return useAll || filter == null || filter.accept(file);
	}

	// Hidden entries are left out when a directory is listed for reading.
	public static boolean shouldSkip(File file) {
		return file.isHidden();
	}
}
