/*
 * Holds the mod's two blocks, the tent and its roof. Each is registered under the mod namespace
 * when the class loads, in field order: roof first, then tent.
 */
package net.caltaro.cobblemontents.block;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.caltaro.cobblemontents.CobblemonTents;
import net.caltaro.cobblemontents.tent.block.CobblemonTentBlock;
import net.caltaro.cobblemontents.tent.block.TentRoofBlock;

public class ModBlocks {
    /**
     * Both blocks are built from an identical settings chain with the 2.0f value. They differ only
     * in block class and registry ID.
     */
    public static final class_2248 TENT_ROOF_BLOCK = registerBlock("tent_roof_block",
            new TentRoofBlock(class_4970.class_2251.method_9637()
                    .method_9632(2.0f).method_22488()
            )
    );

    public static final class_2248 COBBLEMON_TENT = registerBlock("cobblemon_tent",
            new CobblemonTentBlock(class_4970.class_2251.method_9637()
                    .method_9632(2.0f).method_22488()
            )
    );

    /**
     * Returns the registered block, so each field holds the same instance the registry does.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(
                class_7923.field_41175,
                class_2960.method_60655(CobblemonTents.MOD_ID, name),
                block
        );
    }

    public static void register() {

    }
}
