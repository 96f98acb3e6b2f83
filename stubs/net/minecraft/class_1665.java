// Stand-in for Minecraft's PersistentProjectileEntity.
package net.minecraft;

import java.util.List;

public class class_1665 extends class_1297 {
	public class_1666 field_7572 = class_1666.field_7592;
	protected int field_7576;
	private class_1297 owner;
	private boolean noClip, inGround;

	public class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

	public class_1297 method_24921() { return owner; }
	protected class_1799 method_7445() { return class_1799.field_8037; }

	public void method_7432(class_1297 owner) {
		this.owner = owner;
		if (owner instanceof class_1657) {
			field_7572 = class_1666.field_7593;
		}
	}

	public boolean method_7441() { return noClip; }
	public void method_7433(boolean noClip) { this.noClip = noClip; }
	public class_3414 method_7440() { return new class_3414("entity.arrow.hit"); }
	protected void method_7454(class_3966 hit) {}
	protected void method_7450(class_1309 target) {}
	protected void method_24920(class_3965 hit) { inGround = true; }

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		class_243 direction = new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(w) * Math.cos(p));
		method_18799(direction.method_1029().method_1021(speed));
	}

	/** Moves, and hands over the creature or block it hits; stuck or no-clip, the players within reach. */
	@Override
	public void method_5773() {
		inGround &= !noClip;
		field_7576 += inGround ? 1 : 0;
		// Moves by the full velocity with no gravity or drag, unlike Minecraft's projectile tick.
		pos = inGround || removed ? pos : pos.method_1019(velocity);
		for (class_1297 e : List.copyOf(world.entities)) {
			boolean near = e.method_19538().method_1020(pos).method_1033() <= 2;
			if (!removed && near && (inGround || noClip) && e instanceof class_1657 player) {
				method_5694(player);
			} else if (!removed && near && !inGround && !noClip && e instanceof class_1309 && e != owner && e.method_5805()) {
				method_7454(new class_3966(e));
				return;
			}
		}
		if (!removed && !inGround && !noClip && world.solid.contains(method_24515())) {
			method_24920(new class_3965(method_24515()));
		}
	}

	@Override
	public void method_5694(class_1657 player) {
		// Lacks Minecraft's in-ground and no-clip check; only the tick limits when it is called.
		if (field_7572 == class_1666.field_7593 && player.method_31548().method_7394(method_7445())) {
			method_31472();
		}
	}

	public enum class_1666 { field_7592, field_7593 }
}
