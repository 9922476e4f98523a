// Stand-in for Minecraft's NbtHelper: a state as its block id and property names.
package net.minecraft;

public final class class_2512 {
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487(), properties = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        state.values().forEach((property, value) -> properties.method_10582(property.name, valueName(value)));
        // Written even when empty, whereas Minecraft omits Properties for a state with none.
        nbt.method_10566("Properties", properties);
        return nbt;
    }

    /** Blocks are looked up in Registries.BLOCK, which the lookup that the mod passes wraps. */
    public static class_2680 method_10681(class_7871<class_2248> blockLookup, class_2487 nbt) {
        class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(nbt.method_10558("Name")));
        class_2680 state = (block == null ? class_2246.field_10124 : block).method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (class_2769<?> property : state.values().keySet()) state = withNamed(state, property, properties.method_10558(property.name));
        return state;
    }

    private static <T extends Comparable<T>> class_2680 withNamed(class_2680 state, class_2769<T> property, String name) {
        for (T value : property.values) if (valueName(value).equals(name)) return state.method_11657(property, value);
        return state;
    }

    private static String valueName(Object value) { return value instanceof class_2350 d ? d.method_10151() : value.toString(); }
}
