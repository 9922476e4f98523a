/*
 * Registers the tent's block-entity type under the ID cobblemon_tent and binds it only to the
 * COBBLEMON_TENT block. Building it reads a ModBlocks field, which loads and registers that class
 * first.
 */
package net.caltaro.cobblemontents.block;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.caltaro.cobblemontents.CobblemonTents;
import net.caltaro.cobblemontents.tent.block.CobblemonTentBlockEntity;

public class ModBlockEntities {
    public static final class_2591<CobblemonTentBlockEntity> COBBLEMON_TENT_BLOCK_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655(CobblemonTents.MOD_ID, "cobblemon_tent"),
            FabricBlockEntityTypeBuilder.create(CobblemonTentBlockEntity::new, ModBlocks.COBBLEMON_TENT).build()
    );

    /**
     * Empty. Calling it only loads the class so the static registration above runs.
     */
    public static void register() {

    }
}
