// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	public float health = 20;
	public class_1282 lastDamageSource;
	public final Map<class_6880<String>, class_1293> effects = new HashMap<>();

	public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// Applies every hit in full, without Minecraft's invulnerability, armor or hurt-cooldown
		// checks.
		health = Math.max(0, health - amount);
		lastDamageSource = source;
		return true;
	}

	@Override
	public boolean method_5805() { return super.method_5805() && health > 0; }

	public static class_1304 method_56079(class_1268 hand) { return class_1304.field_6173; }
	public class_1268 method_6058() { return class_1268.field_5808; }
	public void method_6019(class_1268 hand) {}
	public boolean method_6092(class_1293 effect) { effects.put(effect.effect(), effect); return true; }
}
