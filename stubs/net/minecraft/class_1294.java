// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
	public static final class_6880<String> field_5906 = new class_6880<>("slow_falling");
}
