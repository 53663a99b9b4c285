/*
 * Archive callbacks added on top of progress; array parameters are mutable, so a listener can
 * write into them.
 */
package CymeTia;

public interface ArchiveEvents extends ProgressListener {
	void onBeginFile(int index, boolean[] skip);

	void onEndFile(int index);

	void onError(String description, int code, int index, String fileName, boolean[] ignore);

	void onOverwrite(String[] fileNames, boolean[] overwrite);
}
