/*
 * Builds a ParseException from a code and a message whose placeholders are filled with
 * String.valueOf of each argument, so a null shows as "null"; "Bad {0}" with x gives "Bad x".
 */
package CymeTia;

class ErrorFactory {
	// The message's {0}, {1} ... take the arguments.
	static ParseException create(ErrorCategory category, int code, String message, Object[] args) {
		String[] texts = new String[args.length];
		for (int index = 0; index < args.length; ++index) {
			texts[index] = String.valueOf(args[index]);
		}
		return new ParseException(code, TextUtils.format(message, texts));
	}
}
