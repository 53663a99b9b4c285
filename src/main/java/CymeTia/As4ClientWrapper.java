/*
 * Wraps an As4Component. The constructor creates the component with this wrapper as its event
 * receiver and fills in defaults, the add methods and transform delegate to it, and each event
 * callback it fires is forwarded to an optional As4Listener. A checked DecodeException from the
 * component becomes an unchecked ComponentException in the public methods, but is swallowed while
 * defaults are set. Callback parameters, including boolean and byte arrays, are handed over as the
 * same references, so values a listener writes into an array are what the component sees
 * afterwards.
 */
package CymeTia;

public class As4ClientWrapper implements As4Events {
	private As4Component client = null;
	private As4Listener listener = null;

	public As4ClientWrapper() {
		this(null);
	}

	public As4ClientWrapper(As4Listener listener) {
		this(listener, null);
	}

	public As4ClientWrapper(As4Listener listener, Object owner) {
		this.listener = listener;

		// Apply the default settings while the component is initializing.
		try {
			// The owner defaults to the wrapper itself when none is given.
			this.client = new As4Component(this, owner == null ? this : owner);
			this.client.initializing = true;
			this.client.setActive(false);
			this.client.setAgreementRef("");
			this.client.setConversationId("");
			this.client.setProfile(0);
			this.client.setPayloadData("");
			// The only non-empty defaults are the encryption and signature algorithm names, the
			// service and action URIs and a timeout of 60; the rest start empty or at 0.
			this.client.setEncryptionAlgorithm("AES128GCM");
			this.client.setSenderId("");
			this.client.setSenderRole("");
			this.client.setLogDirectory("");
			this.client.setMessageMode(0);
			this.client.setSendMode(0);
			this.client.setReceiptReference("");
			this.client.setService("http://docs.oasis-open.org/ebxml-msg/as4/200902/service");
			this.client.setAction("http://docs.oasis-open.org/ebxml-msg/as4/200902/action");
			this.client.setServiceType("");
			this.client.setSignatureAlgorithm("sha-256");
			this.client.setSignatureMode(0);
			this.client.setTimeout(60);
			this.client.setReceiverId("");
			this.client.setReceiverIdType(0);
			this.client.setReceiverRole("");
			this.client.setUrl("");
		} catch (DecodeException ignored) {
			;
		}

		// Cleared after the last default, so later setter calls run outside initialization mode.
		this.client.initializing = false;
	}

	/**
	 * Builds an entry from one string and hands it to the component; a DecodeException from either
	 * step becomes a ComponentException.
	 */
	public void addRecord(String record) {
		try {
			this.client.addEntry(new As4Entry(record));
		} catch (DecodeException e) {
			throw new ComponentException(e);
		}
	}

	/**
	 * Works like addRecord, but builds the entry from an int and three strings.
	 */
	public void addEntry(int entry, String first, String second, String third) {
		try {
			this.client.addEntry(new As4Entry(entry, first, second, third));
		} catch (DecodeException e) {
			throw new ComponentException(e);
		}
	}

	public String transform(String setting) {
		try {
			return this.client.config(setting);
		} catch (DecodeException e) {
			throw new ComponentException(e);
		}
	}

	@Override
	public void onConnected(int code, String description) {
		if (this.listener != null) {
			this.listener.onConnected(code, description);
		}

	}

	@Override
	public void onDisconnected(int code, String description) {
		if (this.listener != null) {
			this.listener.onDisconnected(code, description);
		}

	}

	@Override
	public void onEndTransfer(int direction) {
		if (this.listener != null) {
			this.listener.onEndTransfer(direction);
		}

	}

	@Override
	public void onError(int code, String description) {
		if (this.listener != null) {
			this.listener.onError(code, description);
		}

	}

	@Override
	public void onHeader(String field, String value) {
		if (this.listener != null) {
			this.listener.onHeader(field, value);
		}

	}

	@Override
	public void onLog(String level, String message) {
		if (this.listener != null) {
			this.listener.onLog(level, message);
		}

	}

	@Override
	public void onRecipientInfo(String id, String first, String second, String third) {
		if (this.listener != null) {
			this.listener.onRecipientInfo(id, first, second, third);
		}

	}

	@Override
	public void onReceiptInfo(String id, String first, String second, String third, String fourth, boolean present) {
		if (this.listener != null) {
			this.listener.onReceiptInfo(id, first, second, third, fourth, present);
		}

	}

	@Override
	public void onSignerInfo(String id, String first, String second, byte[] data) {
		if (this.listener != null) {
			this.listener.onSignerInfo(id, first, second, data);
		}

	}

	@Override
	public void onServerAuthentication(byte[] certificate, String subject, String issuer, String status, boolean[] accept) {
		if (this.listener != null) {
			this.listener.onServerAuthentication(certificate, subject, issuer, status, accept);
		}

	}

	@Override
	public void onStatus(String message) {
		if (this.listener != null) {
			this.listener.onStatus(message);
		}

	}

	@Override
	public void onStartTransfer(int direction) {
		if (this.listener != null) {
			this.listener.onStartTransfer(direction);
		}

	}

	@Override
	public void onCertificateSelection(String id, String[] names, String store, boolean[] accept) {
		if (this.listener != null) {
			this.listener.onCertificateSelection(id, names, store, accept);
		}

	}

	@Override
	public void onTransfer(int direction, long bytesTransferred, int percentDone, byte[] data) {
		if (this.listener != null) {
			this.listener.onTransfer(direction, bytesTransferred, percentDone, data);
		}

	}
}
