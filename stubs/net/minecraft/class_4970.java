// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    public class_4970(class_4970.class_2251 settings) { this.settings = settings; }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }

    public static class class_2251 {
        boolean air, replaceable, liquid, solid;

        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Strength is ignored here, while Minecraft sets the block's hardness and blast resistance
         * from it.
         */
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_22488() { return this; }
        public class_2251 method_26250() { air = true; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
        public class_2251 method_51177() { liquid = true; return this; }
        public class_2251 method_51369() { solid = true; return this; }
    }
}
