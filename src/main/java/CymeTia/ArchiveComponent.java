/*
 * Archive settings kept in ComponentBase's map: each setter stores its value under the setting's
 * own name, and events holds the listener given at construction.
 */
package CymeTia;

class ArchiveComponent extends ComponentBase {
	ArchiveEvents events;

	ArchiveComponent(ArchiveEvents events, Object owner) {
		super(owner);
		this.events = events;
	}

	public void setActive(boolean value) throws DecodeException {
		super.put("Active", value);
	}

	public void setArchivePath(String value) throws DecodeException {
		super.put("ArchivePath", value);
	}

	/**
	 * Public setters are what config finds by name, so config("CompressionLevel=5") parses 5 and
	 * calls this one.
	 */
	public void setCompressionLevel(int value) throws DecodeException {
		super.put("CompressionLevel", value);
	}

	public void setOverwriteMode(int value) throws DecodeException {
		super.put("OverwriteMode", value);
	}

	public void setExcludedFiles(String value) throws DecodeException {
		super.put("ExcludedFiles", value);
	}

	public void setExtractPath(String value) throws DecodeException {
		super.put("ExtractPath", value);
	}

	public void setComment(String value) throws DecodeException {
		super.put("Comment", value);
	}
}
