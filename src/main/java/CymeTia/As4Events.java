/*
 * Callbacks for the component's connection, transfers, logging, status, errors, headers, and
 * certificate, signer, recipient and receipt details. Transfer callbacks carry a direction, and
 * onTransfer also carries the bytes so far, a percentage and data. The boolean arrays of
 * onServerAuthentication and onCertificateSelection are mutable, so a listener can write into
 * them.
 */
package CymeTia;

public interface As4Events {
	void onConnected(int code, String description);

	void onDisconnected(int code, String description);

	void onEndTransfer(int direction);

	void onError(int code, String description);

	void onHeader(String field, String value);

	void onLog(String level, String message);

	void onRecipientInfo(String id, String first, String second, String third);

	void onReceiptInfo(String id, String first, String second, String third, String fourth, boolean present);

	void onSignerInfo(String id, String first, String second, byte[] data);

	void onServerAuthentication(byte[] certificate, String subject, String issuer, String status, boolean[] accept);

	void onStatus(String message);

	void onStartTransfer(int direction);

	void onCertificateSelection(String id, String[] names, String store, boolean[] accept);

	void onTransfer(int direction, long bytesTransferred, int percentDone, byte[] data);
}
