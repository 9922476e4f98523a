// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    final Map<class_2960, T> entries = new LinkedHashMap<>();

    /**
     * Only a repeated id is rejected, whereas Minecraft also rejects a value registered twice.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Already registered: " + id);
        return entry;
    }

    public T method_10223(class_2960 id) { return entries.get(id); }
    public Set<class_2960> method_10235() { return entries.keySet(); }
    public class_7225.class_7226<T> method_46771() { return new class_7225.class_7226<>() {}; }

    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> entry : entries.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
}
