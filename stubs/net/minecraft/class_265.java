// Stand-in for Minecraft's VoxelShape.
package net.minecraft;

public abstract class class_265 {
    public boolean method_1110() { return this == class_259.method_1073(); }
}
