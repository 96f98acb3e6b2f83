// The game's part in the README's example: a bolt channeled by one player strikes him and another player.
package scenario;

import net.minecraft.*;

public class SelfLightning {
	public static void main(String[] args) {
		class_3218 world = new class_3218();
		class_1538 bolt = class_1299.field_6112.method_5883(world);
		bolt.method_6961(new class_3222(world));
		for (class_3222 player : new class_3222[] {bolt.method_35052(), new class_3222(world)}) {
			boolean applied = player.method_64397(world, new class_1282("lightning_bolt", bolt, null), 5);
			System.out.println((player == bolt.method_35052() ? "channeler" : "other player") + ": damage applied " + applied + ", health " + player.health);
		}
	}
}
