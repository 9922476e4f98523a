// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14983 = new class_3414(), field_15226 = new class_3414(), field_28391 = new class_3414();
}
