// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	public final int maxDamage;

	public class_1792(class_1793 settings) { maxDamage = settings.maxDamage; }

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5814; }
	public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { return false; }
	public int method_7881(class_1799 stack, class_1309 user) { return 0; }
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}
	public class_1839 method_7853(class_1799 stack) { return null; }
	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {}
	public boolean method_7886(class_1799 stack) { return false; }
	public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> text, class_1836 type) {}

	public interface class_9635 {}

	public static class class_1793 {
		private int maxDamage;

		/**
		 * Ignores the count, while Minecraft's settings keep it as the maximum stack size.
		 */
		public class_1793 method_7889(int maxCount) { return this; }
		public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }
		public class_1793 method_63686(class_5321<class_1792> key) { return this; }
	}
}
