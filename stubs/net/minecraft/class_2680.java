// Stand-in for Minecraft's BlockState: immutable, equal when block and property values are.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name);
        return (T) values.get(property);
    }

    /**
     * Accepts any value, whereas Minecraft throws for a value outside the property's allowed
     * values.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }
    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
    public boolean method_26215() { return block.settings.air; }
    public boolean method_45474() { return block.settings.replaceable; }
    public class_3610 method_26227() { return new class_3610(!block.settings.liquid); }
    /**
     * Ignores world, position and side, unlike Minecraft, which checks the shape of that face.
     */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) { return block.settings.solid; }
    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }

    public boolean method_26166(class_1750 context) {
        class_1799 stack = context.method_8041();
        return method_45474() && (stack.method_7960() || stack.method_7909() != block.method_8389());
    }
}
