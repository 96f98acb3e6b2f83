// Stand-in for Minecraft's PlayerEntity; inventory slot 0 is the main hand.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
	public final Map<class_3445<?>, Integer> stats = new HashMap<>();
	private final class_1661 inventory = new class_1661();
	private final class_1656 abilities = new class_1656();

	public class_1657(class_1937 world) { super(null, world); eyeHeight = 1.62; }

	public class_1661 method_31548() { return inventory; }
	public class_1656 method_31549() { return abilities; }
	public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
	/**
	 * Ignores the hand, whereas in Minecraft the off hand has its own slot.
	 */
	public class_1799 method_5998(class_1268 hand) { return inventory.field_7547.isEmpty() ? class_1799.field_8037 : inventory.field_7547.get(0); }
}
