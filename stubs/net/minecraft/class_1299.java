// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    final class_4049<T> factory;

    public class_1299(class_1299.class_4049<T> factory) { this.factory = factory; }
    public T method_5883(class_1937 world) { return factory.create(this, world); }

    /**
     * Passengers are not read here, unlike Minecraft, which loads them too.
     */
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> entityProcessor) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(nbt.method_10558("id")));
        if (type == null) return null;
        class_1297 entity = type.method_5883(world);
        entity.method_5651(nbt);
        return entityProcessor.apply(entity);
    }

    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }
}
