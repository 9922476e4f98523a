package net.caltaro.cobblemontents;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.caltaro.cobblemontents.block.ModBlocks;
import net.caltaro.cobblemontents.tent.block.CobblemonTentItem;

public class ModItems {
    /**
     * Places ModBlocks.COBBLEMON_TENT; reading that field also loads ModBlocks first. 0xDDDDDD is the
     * light grey default of an undyed tent.
     */
    public static final class_1792 COBBLEMON_TENT = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(CobblemonTents.MOD_ID, "cobblemon_tent"),
            new CobblemonTentItem(ModBlocks.COBBLEMON_TENT, new class_1792.class_1793(), 0xDDDDDD)
    );

    public static void register() {

    }
}
