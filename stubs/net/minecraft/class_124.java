// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    field_1061(0xFF5555);

    final int colorValue;

    class_124(int colorValue) { this.colorValue = colorValue; }
}
