/*
 * Registers the hammer's projectile entity type as soon as this class loads, and registers the
 * hammer item when Fabric calls onInitialize. It then adds that item to one creative tab. Both
 * registry keys use the path "dorvozo" under MOD_ID, in two separate registries. Mjolnir_ITEM
 * stays null until onInitialize has run, so any code that reads it depends on that order.
 */
package dorvozo;

import java.util.function.Function;

import dorvozo.entity.MjolnirEntity;
import dorvozo.item.MjolnirItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mjolnir implements ModInitializer {
	/**
	 * This is both the registry namespace and the logger name. The translation keys in the client
	 * and item code repeat it as literal text, so a rename has to change those strings too.
	 */
	public static final String MOD_ID = "mjolnir-ldocw6sz";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Das Mjölnir-Item
	public static class_1792 Mjolnir_ITEM;

	// Entity Type für Mjölnir
	public static final class_5321<class_1299<?>> Mjolnir_ENTITY_TYPE_KEY = class_5321.method_29179(
			class_7924.field_41266,
			class_2960.method_60655(MOD_ID, "dorvozo")
	);

	/**
	 * Because this is a static initializer, registration happens at class load, before
	 * onInitialize. The entity has a 0.5 by 0.5 hitbox, a tracking range of 4 blocks and an update
	 * rate of 20.
	 */
	public static final class_1299<MjolnirEntity> Mjolnir_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41177,
			Mjolnir_ENTITY_TYPE_KEY,
			FabricEntityTypeBuilder.<MjolnirEntity>create(class_1311.field_17715, MjolnirEntity::new)
					.dimensions(class_4048.method_18385(0.5f, 0.5f))
					.trackRangeBlocks(4)
					.trackedUpdateRate(20)
					.build(Mjolnir_ENTITY_TYPE_KEY)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Mjolnir Mod!");

		class_5321<class_1792> mjolnirKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "dorvozo"));
		// The key is put on the settings here, and registerItem sets it again before building the
		// item.
		Mjolnir_ITEM = registerItem(mjolnirKey, settings -> new MjolnirItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(mjolnirKey).method_7889(1));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(Mjolnir_ITEM));
	}

	/**
	 * Puts the key on the settings, builds the item from them with the factory, registers it under
	 * the key and returns the typed instance.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 itemSettings = settings.method_63686(key);
		T item = factory.apply(itemSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
