// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	final Map<String, Object> map = new HashMap<>();

	public boolean method_10545(String key) { return map.containsKey(key); }
	/**
	 * Returns the new value, while Minecraft's put returns the replaced one, or null.
	 */
	public class_2487 method_10566(String key, class_2487 value) { map.put(key, value); return value; }
	public void method_10556(String key, boolean value) { map.put(key, value); }
	public Optional<class_2487> method_10562(String key) { return get(key, class_2487.class); }
	public Optional<Boolean> method_10577(String key) { return get(key, Boolean.class); }

	private <T> Optional<T> get(String key, Class<T> type) { return Optional.ofNullable(map.get(key)).filter(type::isInstance).map(type::cast); }
}
