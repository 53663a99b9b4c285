/*
 * Stores a component's settings by name. config either reads a setting back as text or sets one by
 * finding, through reflection, the subclass's public setter of that name. Setters call put, so
 * setting by name and reading by name meet in the same map.
 */
package CymeTia;

import java.lang.reflect.Method;
import java.util.HashMap;

// The settings of a component, read and set by name through config.
abstract class ComponentBase {
	boolean initializing;
	Object owner;
	private final HashMap<String, Object> settings = new HashMap<>();

	ComponentBase(Object owner) {
		this.owner = owner;
	}

	void put(String name, Object value) {
		this.settings.put(name, value);
	}

	// "Name" returns the setting's value, "Name=Value" sets it through its setter.
	public String config(String setting) throws DecodeException {
		// The split is at the first '=', so "Url=a?b=c" sets Url to "a?b=c".
		int mark = setting.indexOf('=');
		if (mark < 0) {
			if (!this.settings.containsKey(setting)) {
				throw new DecodeException(101, "Unknown setting: " + setting);
			}
			return String.valueOf(this.settings.get(setting));
		}
		String name = setting.substring(0, mark);
		String value = setting.substring(mark + 1);
		for (Method method : this.getClass().getMethods()) {
			// The match is case-sensitive, and the first public one-argument method found is used.
			if (method.getName().equals("set" + name) && method.getParameterCount() == 1) {
				Class<?> type = method.getParameterTypes()[0];
				try {
					// int values go through Integer.valueOf; for boolean, any text other than
					// true, in any case, becomes false; other parameter types get the raw string.
					method.invoke(this, type == int.class ? Integer.valueOf(value) : type == boolean.class ? Boolean.valueOf(value) : value);
				} catch (ReflectiveOperationException | NumberFormatException e) {
					// An exception thrown by the setter itself arrives wrapped as a
					// ReflectiveOperationException, so it is also reported with code 103.
					throw new DecodeException(103, "Invalid value for " + name + ": " + value);
				}
				return "";
			}
		}
		throw new DecodeException(101, "Unknown setting: " + name);
	}
}
