// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1937 {
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	public long time;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	public final Set<class_2338> solid = new HashSet<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }

	public long method_8510() { return time; }
	public boolean method_8649(class_1297 entity) { entity.world = this; return entities.add(entity); }

	/**
	 * Records every call, without Minecraft's filtering by side and source player.
	 */
	public void method_8465(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, long seed) { sounds.add(sound.comp_349()); }

	public void method_47967(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, long seed) { sounds.add(sound); }

	public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
}
