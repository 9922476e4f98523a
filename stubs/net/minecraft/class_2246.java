// Stand-in for Minecraft's Blocks: the few vanilla blocks that the mod and its host use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", settings().method_26250().method_51371());
    public static final class_2248 field_10340 = register("stone", settings().method_51369());
    public static final class_2248 field_10477 = register("snow", settings().method_51371());
    public static final class_2248 field_10479 = register("short_grass", settings().method_51371());
    /**
     * A plain block here, whereas Minecraft's water is a fluid block.
     */
    public static final class_2248 field_10382 = register("water", settings().method_51371().method_51177());

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), new class_2248(settings));
    }
}
