// Stand-in for Minecraft's MutableText; nothing is drawn.
package net.minecraft;

public class class_5250 implements class_2561 {
	public final String text;

	class_5250(String text) { this.text = text; }

	public class_5250 method_27692(class_124 format) { return this; }
	public class_5250 method_27695(class_124... formats) { return this; }
}
