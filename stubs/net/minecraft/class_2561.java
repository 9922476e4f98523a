// Stand-in for Minecraft's Text. With no language loaded, a translatable text reads as its key.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String string) { return new class_5250(string); }
    static class_5250 method_43471(String key) { return new class_5250(key); }
    class_5250 method_27661();
    class_2583 method_10866();
    String getString();
}
