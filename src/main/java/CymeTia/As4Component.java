/*
 * Keeps this component's settings in ComponentBase's map, one key per setter, next to a list of
 * As4Entry records whose size is mirrored under EntryCount. Every setter writes straight into the
 * map, so the last value set wins, and config can read any value back as text once it has been
 * set.
 */
package CymeTia;

import java.util.ArrayList;

class As4Component extends ComponentBase {
	As4Events events;
	/**
	 * Only addEntry grows this list, which keeps EntryCount equal to its size.
	 */
	private final ArrayList<As4Entry> entries = new ArrayList<>();

	As4Component(As4Events events, Object owner) {
		super(owner);
		this.events = events;
		// Seeded with 0 so that config("EntryCount") answers "0" before any entry is added,
		// instead of failing with code 101.
		super.put("EntryCount", 0);
	}

	/**
	 * Appends without checking for repeats, so adding the same entry twice counts it twice; the
	 * count is stored as an Integer.
	 */
	public void addEntry(As4Entry entry) throws DecodeException {
		this.entries.add(entry);
		super.put("EntryCount", this.entries.size());
	}

	public void setActive(boolean value) throws DecodeException {
		super.put("Active", value);
	}

	public void setAgreementRef(String value) throws DecodeException {
		super.put("AgreementRef", value);
	}

	public void setConversationId(String value) throws DecodeException {
		super.put("ConversationId", value);
	}

	public void setProfile(int value) throws DecodeException {
		super.put("Profile", value);
	}

	public void setPayloadData(String value) throws DecodeException {
		super.put("PayloadData", value);
	}

	public void setEncryptionAlgorithm(String value) throws DecodeException {
		super.put("EncryptionAlgorithm", value);
	}

	public void setSenderId(String value) throws DecodeException {
		super.put("SenderId", value);
	}

	public void setSenderRole(String value) throws DecodeException {
		super.put("SenderRole", value);
	}

	public void setLogDirectory(String value) throws DecodeException {
		super.put("LogDirectory", value);
	}

	public void setMessageMode(int value) throws DecodeException {
		super.put("MessageMode", value);
	}

	public void setSendMode(int value) throws DecodeException {
		super.put("SendMode", value);
	}

	public void setReceiptReference(String value) throws DecodeException {
		super.put("ReceiptReference", value);
	}

	public void setService(String value) throws DecodeException {
		super.put("Service", value);
	}

	public void setAction(String value) throws DecodeException {
		super.put("Action", value);
	}

	public void setServiceType(String value) throws DecodeException {
		super.put("ServiceType", value);
	}

	public void setSignatureAlgorithm(String value) throws DecodeException {
		super.put("SignatureAlgorithm", value);
	}

	public void setSignatureMode(int value) throws DecodeException {
		super.put("SignatureMode", value);
	}

	/**
	 * Through config, "Timeout=30" arrives here as the int 30 and reads back as "30";
	 * "Timeout=abc" fails with code 103 before this method runs.
	 */
	public void setTimeout(int value) throws DecodeException {
		super.put("Timeout", value);
	}

	public void setReceiverId(String value) throws DecodeException {
		super.put("ReceiverId", value);
	}

	public void setReceiverIdType(int value) throws DecodeException {
		super.put("ReceiverIdType", value);
	}

	public void setReceiverRole(String value) throws DecodeException {
		super.put("ReceiverRole", value);
	}

	public void setUrl(String value) throws DecodeException {
		super.put("Url", value);
	}
}
