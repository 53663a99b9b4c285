package CymeTia;

import java.util.HashMap;

/**
 * Returns one shared instance per distinct string: the first value seen is cached and returned for
 * every equal string after it, null passes through, and entries are never removed.
 */
class StringInterner {
	private final HashMap<String, String> cache = new HashMap<>();

	public StringInterner() {
	}

	public String intern(String value) {
		if (value == null) {
			return null;
		} else {
			String cached = this.cache.get(value);
			if (cached != null) {
				return cached;
			} else {
				this.cache.put(value, value);
				return value;
			}
		}
	}
}
