// Stand-in for Minecraft's EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1538> field_6112 = new class_1299<>(class_1538::new);
	private final class_4049<T> factory;

	public class_1299(class_4049<T> factory) { this.factory = factory; }

	public T method_5883(class_1937 world) {
		T entity = factory.create(this, world);
		// Also spawns the entity, where Minecraft's create only constructs it.
		world.method_8649(entity);
		return entity;
	}

	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
