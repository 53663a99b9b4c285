/*
 * Unchecked wrapper that takes a DecodeException's message and keeps the exception as the cause,
 * where its code remains.
 */
package CymeTia;

public class ComponentException extends RuntimeException {
	public ComponentException(DecodeException cause) {
		super(cause.getMessage(), cause);
	}
}
