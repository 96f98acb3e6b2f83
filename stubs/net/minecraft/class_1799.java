// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.Optional;

public class class_1799 {
	/**
	 * Holds a null item, where Minecraft's empty stack holds air.
	 */
	public static final class_1799 field_8037 = new class_1799(null);
	public final class_1792 item;
	public int count, damage;

	public class_1799(class_1792 item) {
		this.item = item;
		count = item == null ? 0 : 1;
	}

	public boolean method_31574(class_1792 item) { return this.item == item; }
	public int method_7919() { return damage; }
	public int method_7936() { return item.maxDamage; }

	/** Wears the stack; at its maximum wear it breaks. */
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		// Has no creative or unbreakable check, unlike Minecraft's damage.
		if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) {
			count = 0;
		}
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item);
		copy.count = count;
		copy.damage = damage;
		return copy;
	}

	public class_2487 method_57358(class_7225.class_7874 registries) {
		class_2487 nbt = new class_2487();
		nbt.map.put("id", class_7923.field_41178.method_10221(item).toString());
		nbt.map.put("count", count);
		nbt.map.put("damage", damage);
		return nbt;
	}

	public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2487 nbt) {
		if (!(nbt.map.get("id") instanceof String id)) {
			return Optional.empty();
		}
		String[] parts = id.split(":");
		return Optional.ofNullable(class_7923.field_41178.method_10223(class_2960.method_60655(parts[0], parts[1]))).map(item -> {
			class_1799 stack = new class_1799(item);
			stack.count = (int) nbt.map.get("count");
			stack.damage = (int) nbt.map.get("damage");
			return stack;
		});
	}
}
