// Stand-in for Minecraft's EnchantmentHelper; it has no enchantments here.
package net.minecraft;

public class class_1890 {
	public static void method_60619(class_3218 world, class_1297 target, class_1282 source, class_1799 weapon) {}
}
