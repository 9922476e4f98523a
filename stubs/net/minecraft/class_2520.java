// Stand-in for Minecraft's NbtElement.
package net.minecraft;

public interface class_2520 {
    byte field_33260 = 10;

    class_2520 method_10707();
    byte method_10711();
}
