/*
 * Runs on the client only and draws the thrown hammer with the stock renderer class_954. It also
 * adds tooltip lines to the hammer: two detail lines while method_25442 holds, and otherwise a
 * single hint line.
 */
package dorvozo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_954;

@Environment(EnvType.CLIENT)
public class MjolnirClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register the entity renderer for MjolnirEntity
		EntityRendererRegistry.register(Mjolnir.Mjolnir_ENTITY_TYPE,
				(context) -> new class_954(context));

		// Event: Tooltip für das Mjölnir Item
		ItemTooltipCallback.EVENT.register((itemStack, tooltipContext, tooltipType, list) -> {
			// The callback fires for every item tooltip, so this check keeps the extra lines on
			// the hammer alone.
			if (itemStack.method_31574(Mjolnir.Mjolnir_ITEM)) {
				// The check is made each time the tooltip is built, so the shown lines change as
				// soon as that key state changes.
				if (class_437.method_25442()) {
					list.add(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.shift1")
							.method_27692(class_124.field_1062));
					list.add(class_2561.method_43471("item.mjolnir-ldocw6sz.dorvozo.tooltip.shift2")
							.method_27692(class_124.field_1064));
				} else {
					list.add(class_2561.method_43471("tooltip.mjolnir-ldocw6sz.hold_shift")
							.method_27695(class_124.field_1054, class_124.field_1056));
				}
			}
		});

		Mjolnir.LOGGER.info("Mjolnir Mod Client Initializer loaded.");
	}
}
