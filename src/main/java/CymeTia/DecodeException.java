/*
 * An IOException with a numeric code; ComponentBase.config throws 101 for an unknown setting and
 * 103 for a bad value.
 */
package CymeTia;

import java.io.IOException;

public class DecodeException extends IOException {
	private final int code;

	public DecodeException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}
}
