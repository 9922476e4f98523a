// Stand-in for Minecraft's PlayerEntity; the host sets creative and sneaking and reads the last message.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative, sneaking, lastOverlay;
    public class_2561 lastMessage;

    public class_1657(class_1937 world) { super(null, world); }
    public boolean method_7337() { return creative; }
    public boolean method_18276() { return sneaking; }
    public void method_7353(class_2561 message, boolean overlay) { lastMessage = message; lastOverlay = overlay; }
}
