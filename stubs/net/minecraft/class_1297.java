// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {};
	protected final class_5819 field_5974 = class_5819.method_43047();
	public boolean field_6007, field_6037, onGround, removed;
	public final class_1299<?> type;
	public class_1937 world;
	public class_243 pos = new class_243(0, 0, 0), velocity = pos;
	public float pitch, yaw;
	public double eyeHeight;
	private final UUID uuid = UUID.randomUUID();

	public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

	public class_1937 method_37908() { return world; }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23320() { return pos.field_1351 + eyeHeight; }
	public double method_23321() { return pos.field_1350; }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
	public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1019(new class_243(x, y, z)); }
	public float method_36455() { return pitch; }
	public float method_36454() { return yaw; }
	public boolean method_24828() { return onGround; }
	public UUID method_5667() { return uuid; }
	public boolean method_5805() { return !removed; }
	public void method_31472() { removed = true; }
	/**
	 * Does nothing here, while Minecraft's Entity.tick runs the base tick, such as fire and portal
	 * handling.
	 */
	public void method_5773() {}
	public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
	public void method_5694(class_1657 player) {}
	public void method_5749(class_2487 nbt) {}
	public void method_5652(class_2487 nbt) {}
	public boolean method_5727(double x, double y, double z) { return false; }
	public class_1799 method_59958() { return null; }
	public class_7225.class_7874 method_56673() { return REGISTRIES; }
	public class_8109 method_48923() { return new class_8109(); }
	public void method_5783(class_3414 sound, float volume, float pitch) { world.sounds.add(sound); }

	/**
	 * Spawns even an empty stack, with no pickup delay, where Minecraft's dropStack returns null
	 * for an empty one.
	 */
	public class_1542 method_5699(class_3218 world, class_1799 stack, float yOffset) {
		class_1542 item = new class_1542(world, stack);
		item.pos = pos.method_1019(new class_243(0, yOffset, 0));
		world.method_8649(item);
		return item;
	}
}
