/*
 * Renders the tent item with GeckoLib and overrides the per-bone pass so that only the bone named
 * fabric gets a color tint. The color is read on each call from the stack being rendered, so
 * stacks of the same item can each show a different color.
 */
package net.caltaro.cobblemontents.renderer;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_9334;
import net.caltaro.cobblemontents.model.CobblemonTentItemModel;
import net.caltaro.cobblemontents.tent.block.CobblemonTentItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CobblemonTentItemRenderer extends GeoItemRenderer<CobblemonTentItem> {

    public CobblemonTentItemRenderer() {
        super(new CobblemonTentItemModel());
    }

    @Override
    public void renderRecursively(class_4587 poseStack, CobblemonTentItem animatable, GeoBone bone,
                                  class_1921 renderType, class_4597 bufferSource,
                                  class_4588 buffer, boolean isReRender, float partialTick,
                                  int packedLight, int packedOverlay, int colour) {

        class_1799 stack = this.getCurrentItemStack();

        // Without component data an empty compound is used, so the TentColor lookup below simply
        // misses and needs no null check.
        class_2487 nbt;
        if (stack.method_57826(class_9334.field_49628)) {
            nbt = stack.method_57824(class_9334.field_49628).method_57461();
        } else {
            nbt = new class_2487();
        }

        if (bone.getName().equals("fabric")) {

            // A stored TentColor takes precedence over the item's base color. For example,
            // 0xD93A3A is passed on as 0xFFD93A3A.
            int baseColor = nbt.method_10545("TentColor") ? nbt.method_10550("TentColor") : animatable.getBaseColor();

            // Force full alpha on the tint
            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource,
                    buffer, isReRender, partialTick, packedLight, packedOverlay, baseColor | 0xFF000000);

        } else {
            // Every other bone keeps the incoming colour unchanged.
            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource,
                    buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }
}
