// Stand-in for Minecraft's Style (its colour only).
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);

    final class_5251 color;

    class_2583(class_5251 color) { this.color = color; }
    public class_2583 method_36139(int rgbColor) { return new class_2583(class_5251.method_27717(rgbColor)); }
    public class_2583 method_10977(class_124 color) { return method_36139(color.colorValue); }
    public class_5251 method_10973() { return color; }
}
