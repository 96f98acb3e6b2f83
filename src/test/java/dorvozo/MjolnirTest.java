/*
 * Drives the Mjolnir item and its thrown hammer entity through direct method calls, then checks
 * the effects they leave in plain lists and maps: spawned entities, sounds, stats, health,
 * velocity and stack wear. JUnit makes a new instance for each test, so every test starts with a
 * fresh server world and one player holding a single Mjolnir stack in inventory slot 0. Helpers
 * spawn creatures, throw a hammer along z, and gather tooltip lines, with the item's own lines
 * first and the listeners' lines after them.
 */
package dorvozo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import dorvozo.entity.MjolnirEntity;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MjolnirTest {
	final class_3218 world = new class_3218();
	final class_3222 player = new class_3222(world);
	final class_1792 item = Mjolnir.Mjolnir_ITEM;
	final class_1799 stack = new class_1799(item);

	/**
	 * The hammer's tick finds players through the world's entity list, and slot 0 is where the
	 * hand stack is read.
	 */
	MjolnirTest() {
		world.method_8649(player);
		player.method_31548().field_7547.add(stack);
	}

	<T> List<T> spawned(Class<T> type) {
		// Keeps spawn order, so get(0) is the first entity of that type spawned.
		return world.entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	class_1309 creature(double x, double z) {
		class_1309 creature = new class_1309(null, world);
		creature.method_5814(x, 0, z);
		world.method_8649(creature);
		return creature;
	}

	/** Thrown from the player's eyes two blocks a tick along z; with a block there, it has struck it. */
	MjolnirEntity thrown(boolean block) {
		MjolnirEntity hammer = new MjolnirEntity(world, player, stack);
		world.method_8649(hammer);
		hammer.method_18800(0, 0, 2);
		if (block) {
			// From eye height 1.62, one tick at z speed 2 reaches (0, 1.62, 2), which floors to
			// this block.
			world.solid.add(new class_2338(0, 1, 2));
			hammer.method_5773();
		}
		return hammer;
	}

	List<String> tooltip(class_1799 stack, boolean advanced, boolean shift) {
		// This is a static flag, so it stays set for later tooltip calls.
		class_437.shiftDown = shift;
		List<class_2561> lines = new ArrayList<>();
		stack.item.method_67187(stack, null, null, lines::add, () -> advanced);
		ItemTooltipCallback.EVENT.listeners.forEach(l -> l.getTooltip(stack, null, () -> advanced, lines));
		// Translatable lines keep their key as text, so those lines compare as keys rather than
		// English.
		return lines.stream().map(line -> ((class_5250) line).text).toList();
	}

	@Test
	void startRegistersItemAndEntityTypeAndFillsCombatGroup() {
		class_2960 id = class_2960.method_60655("mjolnir-ldocw6sz", "dorvozo");
		assertEquals(250, class_7923.field_41178.method_10223(id).maxDamage);
		assertInstanceOf(MjolnirEntity.class, class_7923.field_41177.method_10223(id).method_5883(world));
		List<class_1792> combat = new ArrayList<>();
		// Exactly one entry is expected, so a duplicate registration fails here.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(l -> l.modifyEntries(combat::add));
		assertEquals(List.of(item), combat);
	}

	@Test
	void clientStartRegistersRenderer() {
		// The factory gets a null context, so it must not read it.
		assertInstanceOf(class_954.class, EntityRendererRegistry.FACTORIES.get(Mjolnir.Mjolnir_ENTITY_TYPE).create(null));
	}

	@Test
	void tooltipKeysHaveEnglishTexts() throws Exception {
		String lang = new String(getClass().getResourceAsStream("/assets/mjolnir-ldocw6sz/lang/en_us.json").readAllBytes(), "UTF-8");
		Set<String> keys = new HashSet<>(tooltip(stack, false, false));
		keys.addAll(tooltip(stack, false, true));
		keys.add("item.mjolnir-ldocw6sz.dorvozo");
		keys.forEach(key -> assertTrue(lang.contains('"' + key + '"'), key));
	}

	@Test
	void tooltipAdvancedShiftAndOtherItems() {
		assertEquals("tooltip.mjolnir-ldocw6sz.hold_shift", tooltip(stack, false, false).get(6));
		assertEquals("⚡ Lightning Damage: Infinite", tooltip(stack, true, true).get(6));
		assertEquals("item.mjolnir-ldocw6sz.dorvozo.tooltip.shift2", tooltip(stack, true, true).get(9));
		// An item with default settings gets no lines even with shift held, so the listener must
		// skip other items.
		assertEquals(List.of(), tooltip(new class_1799(new class_1792(new class_1792.class_1793())), false, true));
	}

	@Test
	void chargingRefusedAtLastPointOfWear() {
		// Max damage is 250: at 248 charging still starts, while at 249 the result is field_5814,
		// the same value the base item's use returns.
		stack.damage = 248;
		assertSame(class_1269.field_21466, item.method_7836(world, player, class_1268.field_5808));
		stack.damage = 249;
		assertSame(class_1269.field_5814, item.method_7836(world, player, class_1268.field_5808));
	}

	@Test
	void chargingSlowsFallLiftsUpToCapJumpsAndSounds() {
		// Looking 30 degrees up while rising at 0.5, one charge tick gives 40 ticks of slow
		// falling and adds 0.06.
		player.pitch = -30;
		player.method_18800(0, 0.5, 0);
		item.method_7852(world, player, stack, 71999);
		assertEquals(40, player.effects.get(class_1294.field_5906).duration());
		assertEquals(0.56, player.velocity.field_1351, 1e-9);
		// Another 0.06 would give 0.62, so the expected 0.6 shows a cap.
		item.method_7852(world, player, stack, 71999);
		assertEquals(0.6, player.velocity.field_1351);
		player.pitch = 0;
		player.onGround = true;
		// On the ground, 71990 remaining ticks leave the velocity at 0.6, and 71989 gives 0.4.
		item.method_7852(world, player, stack, 71990);
		assertEquals(0.6, player.velocity.field_1351);
		item.method_7852(world, player, stack, 71989);
		assertEquals(0.4, player.velocity.field_1351);
		// Only one of the three charge ticks, at times 39 to 41, plays a sound.
		class_1937 client = new class_1937(true);
		for (client.time = 39; client.time < 42; client.time++) {
			item.method_7852(client, player, stack, 71999);
		}
		assertEquals(1, client.sounds.size());
	}

	@Test
	void throwLaunchesHammerAndEmptiesHand() {
		// Pitch and yaw 0 aim the hammer along +z, so 2.5 is its whole speed; its stack carries 1
		// point of wear.
		item.method_7840(stack, world, player, 71990);
		MjolnirEntity hammer = spawned(MjolnirEntity.class).get(0);
		assertEquals(List.of(Mjolnir.Mjolnir_ENTITY_TYPE, player, 1, 2.5), List.of(hammer.type, hammer.method_24921(), hammer.method_59958().damage, hammer.velocity.field_1350));
		assertEquals(List.of(class_3417.field_15001.comp_349()), world.sounds);
		assertSame(class_1799.field_8037, player.method_5998(null));
		assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(item)));
	}

	@Test
	void earlyReleaseThrowsNothingAndCreativeKeepsStack() {
		// With 71991 remaining ticks nothing is thrown, while 71990 throws; in creative the stack
		// stays in hand.
		item.method_7840(stack, world, player, 71991);
		assertEquals(List.of(), spawned(MjolnirEntity.class));
		player.method_31549().field_7477 = true;
		item.method_7840(stack, world, player, 71990);
		assertEquals(List.of(1, stack), List.of(spawned(MjolnirEntity.class).size(), player.method_5998(null)));
	}

	@Test
	void hammerStrikesCreature() {
		class_1309 target = creature(0, 2);
		// After one tick the hammer is 1.62 from the creature, inside the two-block reach, so the
		// creature drops from 20 to 12 health, is pushed 1.5 along z, and gets a bolt credited to
		// the player.
		thrown(false).method_5773();
		assertEquals(List.of(12f, player, 1.5), List.of(target.health, target.lastDamageSource.method_5529(), target.velocity.field_1350));
		assertSame(player, spawned(class_1538.class).get(0).method_35052());
	}

	@Test
	void hammerStrikesBlockAndBounces() {
		MjolnirEntity hammer = thrown(true);
		assertEquals(2, spawned(class_1538.class).get(0).method_23318());
		assertEquals(-0.02, hammer.velocity.field_1350, 1e-9);
	}

	@Test
	void hammerReturnsOnlyAfterHitOrFiveTicksInGround() {
		MjolnirEntity hammer = thrown(true);
		for (int tick = 0; tick < 20; tick++) {
			hammer.method_5773();
		}
		assertEquals(1, Collections.frequency(world.sounds, class_3417.field_14698));
		assertSame(item, player.method_31548().field_7547.get(1).item);
		for (int ticks : new int[] {4, 5}) {
			// The counter is set directly because this hammer was never thrown into a block: at 5
			// the tick turns on no-clip, at 4 it does not.
			MjolnirEntity stuck = new MjolnirEntity(world, player, stack) {{ field_7576 = ticks; }};
			stuck.method_5773();
			assertEquals(ticks > 4, stuck.method_7441());
		}
	}

	@Test
	void ownerDeadOrGoneDropsCopyOnlyWhenPickupAllowed() {
		player.health = 0;
		// If the owner is dead, and then if the owner is disconnected, each stuck hammer should
		// drop a copy; with pickup disallowed the hammer is only removed, so there are two drops
		// in all.
		thrown(true).method_5773();
		player.health = 20;
		player.disconnected = true;
		thrown(true).method_5773();
		MjolnirEntity disallowed = thrown(true);
		disallowed.field_7572 = class_1665.class_1666.field_7592;
		disallowed.method_5773();
		assertTrue(disallowed.removed);
		assertEquals(2, spawned(class_1542.class).size());
	}

	@Test
	void onlyOwnerPicksUpUnlessOwnerless() {
		class_3222 other = new class_3222(world);
		MjolnirEntity hammer = thrown(false);
		hammer.method_5694(other);
		assertFalse(hammer.removed);
		hammer.method_5694(player);
		// Without an owner and with pickup allowed, any player may take it.
		MjolnirEntity ownerless = new MjolnirEntity(world, 0, 0, 0, stack);
		ownerless.field_7572 = class_1665.class_1666.field_7593;
		ownerless.method_5694(other);
		assertEquals(List.of(true, true), List.of(hammer.removed, ownerless.removed));
	}

	@Test
	void meleeStrikesLightningKnocksBackUnlessAtZeroDistanceAndWears() {
		// The target is 5 blocks from the attacker, so the push is 2 × (0.6, 0.8), giving 1.2 and
		// 1.6, plus 0.4 up.
		class_1309 target = creature(3, 4);
		item.method_7873(stack, target, player);
		assertSame(player, spawned(class_1538.class).get(0).method_35052());
		assertEquals(List.of(1.2, 0.4, 1.6, 1), List.of(target.velocity.field_1352, target.velocity.field_1351, target.velocity.field_1350, stack.damage));
		class_1309 close = creature(0, 0);
		// A shared position gives no direction, so there is no push; a non-player attacker leaves
		// the bolt unchanneled.
		item.method_7873(stack, close, creature(0, 0));
		assertNull(spawned(class_1538.class).get(1).method_35052());
		assertEquals(0, close.velocity.method_1033());
	}

	@Test
	void saveAndLoadWithAndWithoutKeys() {
		MjolnirEntity hammer = thrown(true);
		hammer.method_59958().damage = 7;
		class_2487 saved = new class_2487();
		hammer.method_5652(saved);
		MjolnirEntity loaded = Mjolnir.Mjolnir_ENTITY_TYPE.method_5883(world);
		loaded.method_5749(saved);
		// Writing the loaded hammer back into the compound makes the DealtDamage check below cover
		// the round trip.
		loaded.method_5652(saved);
		assertEquals(List.of(Optional.of(true), 7), List.of(saved.method_10577("DealtDamage"), loaded.method_59958().damage));
		hammer.method_5749(new class_2487());
		hammer.method_5773();
		assertEquals(List.of(false, 7), List.of(hammer.method_7441(), hammer.method_59958().damage));
	}

	@Test
	void ownLightningSparesChannelerOnly() {
		class_1538 bolt = class_1299.field_6112.method_5883(world);
		// Both bolts are the direct source with no attacker, so only the channeler tells them
		// apart.
		class_1282 unchanneled = new class_1282("lightning_bolt", bolt, null);
		bolt = class_1299.field_6112.method_5883(world);
		bolt.method_6961(player);
		class_1282 own = new class_1282("lightning_bolt", bolt, null);
		assertFalse(player.method_64397(world, own, 5));
		assertEquals(20, player.health);
		assertTrue(new class_3222(world).method_64397(world, own, 5) && creature(0, 0).method_64397(world, own, 5));
		assertTrue(player.method_64397(world, unchanneled, 5));
	}
}
