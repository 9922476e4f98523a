// Stand-in for Minecraft's TextColor.
package net.minecraft;

public final class class_5251 {
    final int rgb;

    class_5251(int rgb) { this.rgb = rgb; }
    public static class_5251 method_27717(int rgb) { return new class_5251(rgb & 0xFFFFFF); }
    public int method_27716() { return rgb; }
}
