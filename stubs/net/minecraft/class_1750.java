// Stand-in for Minecraft's ItemPlacementContext (with ItemUsageContext's members).
package net.minecraft;

public class class_1750 {
    final class_1937 world;
    final class_1657 player;
    final class_1268 hand;
    final class_1799 stack;
    final class_3965 hit;
    final boolean canReplaceExisting;

    /** Protected in Minecraft; cobblemontents.accesswidener widens it there. */
    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world; this.player = player; this.hand = hand; this.stack = stack; this.hit = hit;
        canReplaceExisting = world.method_8320(hit.blockPos()).method_26166(this);
    }

    public class_1937 method_8045() { return world; }
    public class_1657 method_8036() { return player; }
    public class_1268 method_20287() { return hand; }
    public class_1799 method_8041() { return stack; }
    public class_2350 method_8038() { return hit.side(); }
    public class_243 method_17698() { return hit.pos(); }
    public boolean method_17699() { return hit.insideBlock(); }

    /** The clicked block when it can be replaced, else the block beside the clicked face. */
    public class_2338 method_8037() {
        return canReplaceExisting ? hit.blockPos() : hit.blockPos().method_10079(hit.side(), 1);
    }
}
