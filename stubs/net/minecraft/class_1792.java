// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    /**
     * Settings are ignored, unlike Minecraft.
     */
    public class_1792(class_1792.class_1793 settings) {}
    public class_1792 method_8389() { return this; }
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {}

    public static class class_1793 {}

    public interface class_9635 {}
}
