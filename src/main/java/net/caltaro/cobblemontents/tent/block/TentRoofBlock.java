/*
 * Stands in for one cell of the tent's shell as a stateful block, made of a horizontal facing and
 * seven boolean flags. All of them are registered together, so every combination is a valid state.
 * The default state is reduced to a plain roof cell. Of all the flags, this class reads only OPEN,
 * to drop the collision box of a doorway cell.
 */
package net.caltaro.cobblemontents.tent.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Dummy block for the roof, walls and floor. CobblemonTentBlock picks its shape through these
 * properties.
 */
public class TentRoofBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Each string is the property's key in the block state, and so also its key in saved state
     * data.
     */
    public static final class_2746 IS_FLOOR = class_2746.method_11825("is_floor");
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public static final class_2746 FLAT = class_2746.method_11825("flat");
    public static final class_2746 IS_DOOR_FRAME = class_2746.method_11825("is_door_frame");
    public static final class_2746 IS_WALL = class_2746.method_11825("is_wall");
    public static final class_2746 IS_PILLAR = class_2746.method_11825("is_pillar");
    public static final class_2746 IS_WINDOW = class_2746.method_11825("is_window");

    public TentRoofBlock(class_4970.class_2251 props) {
        super(props);
        // Boolean properties start true, so every flag is cleared for the plain roof state.
        method_9590(method_9564().method_11657(IS_FLOOR, false).method_11657(OPEN, false).method_11657(FLAT, false)
                .method_11657(IS_DOOR_FRAME, false).method_11657(IS_WALL, false).method_11657(IS_PILLAR, false)
                .method_11657(IS_WINDOW, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Adding or removing a property here changes the full set of states this block can take.
        builder.method_11667(FACING, IS_FLOOR, OPEN, FLAT, IS_DOOR_FRAME, IS_WALL, IS_PILLAR, IS_WINDOW);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // An open doorway cell can be walked through.
        if (state.method_11654(OPEN)) {
            return class_259.method_1073();
        }
        // A closed cell, or any other variant, keeps the inherited collision shape.
        return super.method_9549(state, world, pos, context);
    }
}
