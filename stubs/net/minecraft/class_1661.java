// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
	public final List<class_1799> field_7547 = new ArrayList<>();

	public void method_7378(class_1799 stack) { field_7547.replaceAll(s -> s == stack ? class_1799.field_8037 : s); }

	/**
	 * Never fails, unlike Minecraft's when full.
	 */
	public boolean method_7394(class_1799 stack) { return field_7547.add(stack); }
}
