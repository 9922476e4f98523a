// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { field_11867 = pos; cachedState = state; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return cachedState; }
    /**
     * markDirty does nothing in this stub, while Minecraft's marks the block's chunk for saving
     * and updates nearby comparators.
     */
    public void method_5431() {}
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {}
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {}
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) { method_11014(nbt, registryLookup); }
    public class_2487 method_16887(class_7225.class_7874 registryLookup) { return new class_2487(); }
    public class_2596<class_2602> method_38235() { return null; }

    public final class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registryLookup);
        return nbt;
    }
}
