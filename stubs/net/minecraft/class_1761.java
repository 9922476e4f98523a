// Stand-in for Minecraft's ItemGroup.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    final class_7913 settings;
    final List<class_1799> displayStacks = new ArrayList<>();

    class_1761(class_7913 settings) { this.settings = settings; }
    public class_2561 method_7737() { return settings.displayName; }
    public class_1799 method_7747() { return settings.icon.get(); }
    public Collection<class_1799> method_47313() { return displayStacks; }

    public void method_47306(class_1761.class_8128 displayContext) {
        displayStacks.clear();
        // Stacks are added with no checks, unlike Minecraft, which rejects a count other than one
        // and a duplicate stack.
        settings.entryCollector.accept(displayContext, displayStacks::add);
    }

    public static class class_7913 {
        class_2561 displayName;
        Supplier<class_1799> icon;
        class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) { icon = iconSupplier; return this; }
        public class_7913 method_47317(class_1761.class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }

    public interface class_7704 { void method_45420(class_1799 stack); }

    public interface class_7914 { void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries); }

    public record class_8128() {}
}
