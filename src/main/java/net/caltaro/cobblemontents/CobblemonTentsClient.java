/*
 * Client-side setup for the tent. It registers the renderer for the tent block entity and puts the
 * tent and roof blocks on one render layer. It also installs tint providers for the placed tent
 * block and the tent item. Block tint comes from the block entity, while item tint comes from the
 * stack's stored TentColor.
 */
package net.caltaro.cobblemontents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_9334;
import net.caltaro.cobblemontents.block.ModBlockEntities;
import net.caltaro.cobblemontents.block.ModBlocks;
import net.caltaro.cobblemontents.renderer.CobblemonTentRenderer;
import net.caltaro.cobblemontents.tent.block.CobblemonTentBlockEntity;
import net.caltaro.cobblemontents.tent.block.CobblemonTentItem;

public class CobblemonTentsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The factory creates a CobblemonTentRenderer for each use of the tent block-entity type.
        BlockEntityRendererRegistry.register(ModBlockEntities.COBBLEMON_TENT_BLOCK_ENTITY,
                CobblemonTentRenderer::new);

        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.COBBLEMON_TENT, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TENT_ROOF_BLOCK, class_1921.method_23581());

        // Block tint is the tent block entity's color. The fallback 0xDDDDDD is used when no world
        // or position is given, or when the entity found there is not a tent.
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                var be = world.method_8321(pos);
                if (be instanceof CobblemonTentBlockEntity tentEntity) {
                    return tentEntity.getColor();
                }
            }
            return 0xDDDDDD;
        }, ModBlocks.COBBLEMON_TENT);

        // Item tint is chosen in this order: an int TentColor in the stack's component data, then
        // the item's base color, then 0xDDDDDD. A tab stack tagged 0x3A5CD9 therefore tints with
        // that value whatever the item's base color is.
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            if (stack.method_57826(class_9334.field_49628)) {
                class_2487 nbt = stack.method_57824(class_9334.field_49628).method_57461();

                if (nbt.method_10545("TentColor")) {
                    return nbt.method_10550("TentColor");
                }
            }

            if (stack.method_7909() instanceof CobblemonTentItem tentItem) {
                return tentItem.getBaseColor();
            }

            return 0xDDDDDD;
        }, ModItems.COBBLEMON_TENT);
    }
}
