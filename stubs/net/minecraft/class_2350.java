// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    field_11033("down", -1, 0, -1, 0), field_11036("up", -1, 0, 1, 0),
    field_11043("north", 2, 0, 0, -1), field_11035("south", 0, 0, 0, 1),
    field_11039("west", 1, -1, 0, 0), field_11034("east", 3, 1, 0, 0);

    final String name;
    final int horizontal, x, y, z;

    class_2350(String name, int horizontal, int x, int y, int z) {
        this.name = name; this.horizontal = horizontal; this.x = x; this.y = y; this.z = z;
    }

    public String method_10151() { return name; }
    public int method_10146() { return ordinal(); }
    public int method_10161() { return horizontal; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
    public static class_2350 method_10143(int id) { return values()[Math.abs(id % 6)]; }

    /** Horizontal index: south 0, west 1, north 2, east 3; each step is a clockwise quarter turn. */
    public static class_2350 method_10139(int value) {
        // Wraps negatives with floorMod, so -1 gives east; Minecraft uses abs(value % 4), so -1
        // gives west there.
        for (class_2350 direction : values()) if (direction.horizontal == Math.floorMod(value, 4)) return direction;
        throw new IllegalStateException();
    }

    public static class_2350 method_10168(String name) {
        for (class_2350 direction : values()) if (direction.name.equals(name)) return direction;
        return null;
    }

    public static class_2350 method_10150(double rotation) { return method_10139(class_3532.method_15357(rotation / 90.0 + 0.5)); }
}
