/*
 * A single test of whether a File is accepted, as consulted by FileUtils.matches.
 */
package CymeTia;

import java.io.File;

public interface FileFilter {
	boolean accept(File file);
}
