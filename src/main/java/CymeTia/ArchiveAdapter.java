/*
 * Wraps an ArchiveComponent, gives it a fixed set of default settings at construction, and relays
 * each event the component raises to an optional ArchiveListener. The adapter passes itself to the
 * component as the event receiver, so every callback arrives here first and is forwarded only when
 * a listener was supplied.
 */
package CymeTia;

public class ArchiveAdapter implements ArchiveEvents {
	private ArchiveComponent component = null;
	private ArchiveListener listener = null;

	public ArchiveAdapter() {
		this(null);
	}

	public ArchiveAdapter(ArchiveListener listener) {
		this(listener, null);
	}

	public ArchiveAdapter(ArchiveListener listener, Object owner) {
		this.listener = listener;

		// Apply the default settings while the component is initializing.
		try {
			// When no owner is given, the adapter itself stands in as owner.
			this.component = new ArchiveComponent(this, owner == null ? this : owner);
			this.component.initializing = true;
			this.component.setActive(false);
			this.component.setArchivePath("");
			this.component.setCompressionLevel(4);
			this.component.setOverwriteMode(0);
			this.component.setExcludedFiles("");
			this.component.setExtractPath("");
			this.component.setComment("");
		} catch (DecodeException ignored) {
			;
		}

		// Cleared only after all defaults are set, even when a setter threw a DecodeException.
		this.component.initializing = false;
	}

	public String transform(String setting) {
		try {
			// Passes the setting string straight to the component and rethrows any DecodeException
			// unchecked, as ComponentException.
			return this.component.config(setting);
		} catch (DecodeException e) {
			throw new ComponentException(e);
		}
	}

	@Override
	public void onBeginFile(int index, boolean[] skip) {
		// Without a listener the event is dropped silently.
		if (this.listener != null) {
			this.listener.onBeginFile(index, skip);
		}

	}

	@Override
	public void onEndFile(int index) {
		if (this.listener != null) {
			this.listener.onEndFile(index);
		}

	}

	@Override
	public void onError(String description, int code, int index, String fileName, boolean[] ignore) {
		if (this.listener != null) {
			this.listener.onError(description, code, index, fileName, ignore);
		}

	}

	@Override
	public void onOverwrite(String[] fileNames, boolean[] overwrite) {
		if (this.listener != null) {
			this.listener.onOverwrite(fileNames, overwrite);
		}

	}

	@Override
	public void onProgress(byte[] data, String fileName, long bytesProcessed, int percentDone) {
		if (this.listener != null) {
			this.listener.onProgress(data, fileName, bytesProcessed, percentDone);
		}

	}
}
