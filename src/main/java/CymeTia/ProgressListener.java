/*
 * One callback reporting data, a file name, the bytes processed so far and a percentage.
 */
package CymeTia;

public interface ProgressListener {
	void onProgress(byte[] data, String fileName, long bytesProcessed, int percentDone);
}
