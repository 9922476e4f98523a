// Stand-in for Minecraft's FluidState.
package net.minecraft;

public final class class_3610 {
    final boolean empty;

    class_3610(boolean empty) { this.empty = empty; }
    public boolean method_15769() { return empty; }
}
