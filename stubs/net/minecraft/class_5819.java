// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
	long method_43055();
	float method_43057();

	/**
	 * Backed by java.util.Random here, not by Minecraft's own generator classes.
	 */
	static class_5819 method_43047() {
		Random random = new Random();
		return new class_5819() {
			public long method_43055() { return random.nextLong(); }
			public float method_43057() { return random.nextFloat(); }
		};
	}
}
