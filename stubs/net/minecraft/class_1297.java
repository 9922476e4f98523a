// Stand-in for Minecraft's Entity.
package net.minecraft;

public abstract class class_1297 {
    final class_1299<?> type;
    final class_1937 world;
    double x, y, z;
    float yaw, pitch, headYaw, bodyYaw;
    boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public float method_5791() { return headYaw; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    public class_1299<?> method_5864() { return type; }
    public class_2350 method_5735() { return class_2350.method_10150(yaw); }
    public void method_31472() { removed = true; world.entities.remove(this); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }

    public boolean method_5786(class_2487 nbt) {
        class_2960 id = class_7923.field_41177.method_10221(type);
        if (removed || id == null) return false;
        nbt.method_10582("id", id.toString());
        method_5647(nbt);
        return true;
    }

    public class_2487 method_5647(class_2487 nbt) {
        // Writes flat X, Y, Z, Yaw and Pitch doubles, whereas Minecraft stores Pos and Rotation
        // lists and many more keys, and reads them back the same way.
        nbt.method_10549("X", x); nbt.method_10549("Y", y); nbt.method_10549("Z", z); nbt.method_10549("Yaw", yaw); nbt.method_10549("Pitch", pitch);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), (float) nbt.method_10574("Yaw"), (float) nbt.method_10574("Pitch"));
        headYaw = bodyYaw = yaw;
    }
}
