/*
 * Static string helpers for reading files, case-insensitive tests, lenient number and boolean
 * parsing, placeholder filling, URL escaping and query cleanup.
 */
package CymeTia;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

class TextUtils {
	private TextUtils() {
	}

	public static boolean fileExists(File file) {
		return file.isFile();
	}

	public static String readFile(String path, String charset) throws ParseException {
		try {
			// IO failures become ParseException -1; an unknown charset name still throws
			// Charset.forName's unchecked exception.
			return new String(Files.readAllBytes(Paths.get(path)), Charset.forName(charset));
		} catch (IOException e) {
			throw new ParseException(-1, "Unable to read " + path + ": " + e.getMessage());
		}
	}

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNullOrEmpty(String text) {
		return isEmpty(text);
	}

	// Items are trimmed and empty ones dropped.
	public static String[] split(String text, String separator) {
		ArrayList<String> items = new ArrayList<>();
		if (text != null) {
			int start = 0;
			// Using <= lets the text after the last separator be taken even when it is empty, so
			// split("a, ,b,", ",") gives a and b.
			while (start <= text.length()) {
				int end = text.indexOf(separator, start);
				if (end < 0) {
					end = text.length();
				}
				String item = text.substring(start, end).trim();
				if (item.length() > 0) {
					items.add(item);
				}
				start = end + separator.length();
			}
		}
		return items.toArray(new String[0]);
	}

	public static boolean sameText(String first, String second) {
		return first == null ? second == null : first.equalsIgnoreCase(second);
	}

	public static boolean equalsIgnoreCase(String first, String second) {
		return sameText(first, second);
	}

	public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
		return text != null && prefix != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
	}

	public static boolean contains(String text, String part, boolean ignoreCase) {
		if (text == null || part == null) {
			return false;
		}
		return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
	}

	public static boolean toBoolean(String text, boolean fallback) {
		// Case does not matter; null or any other text yields fallback.
		if (sameText(text, "true")) {
			return true;
		}
		return sameText(text, "false") ? false : fallback;
	}

	public static int toInt(String text, int fallback) {
		try {
			// Catching RuntimeException also covers a null text, so toInt(null, 7) is 7; " 42 "
			// gives 42, and "4.2" gives the fallback.
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	public static long toLong(String text, long fallback) {
		try {
			return Long.parseLong(text.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	// Replaces {0}, {1} ... with the arguments.
	public static String format(String pattern, String[] args) {
		String result = pattern;
		for (int index = 0; index < args.length; ++index) {
			// A placeholder without a matching argument is left in place, such as "{2}" when there
			// are two arguments.
			result = result.replace("{" + index + "}", args[index]);
		}
		return result;
	}

	public static String escape(String text) {
		// The encoder writes a space as '+' and a literal '+' as %2B, so only spaces turn into
		// %20.
		return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
	}

	// Drops empty name=value pairs and those that repeat an earlier one.
	public static String normalizeQuery(String query) {
		// With no '?', mark is -1: the prefix is empty and the whole text is treated as pairs.
		int mark = query.indexOf('?');
		ArrayList<String> pairs = new ArrayList<>();
		for (String pair : split(query.substring(mark + 1), "&")) {
			// Repeats are matched exactly, case included: "x?a=1&&a=1&b=2" becomes "x?a=1&b=2".
			if (!pairs.contains(pair)) {
				pairs.add(pair);
			}
		}
		return query.substring(0, mark + 1) + String.join("&", pairs);
	}
}
