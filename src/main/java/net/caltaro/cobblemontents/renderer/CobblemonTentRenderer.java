/*
 * Renders the tent's block entity through GeckoLib, with geometry and animations from
 * CobblemonTentModel. Its only change to the stock block renderer is the colour handed down for
 * each bone as the model tree is walked.
 */
package net.caltaro.cobblemontents.renderer;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.caltaro.cobblemontents.model.CobblemonTentModel;
import net.caltaro.cobblemontents.tent.block.CobblemonTentBlockEntity;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Like the item renderer, recolours only the bone named "fabric", here with the block entity's colour.
 */
public class CobblemonTentRenderer extends GeoBlockRenderer<CobblemonTentBlockEntity> {

    /**
     * The context argument is not read; each renderer instance builds its own CobblemonTentModel.
     */
    public CobblemonTentRenderer(class_5614.class_5615 context) {
        super(new CobblemonTentModel());
    }

    /**
     * Bones are matched by exact name, so a bone called "Fabric" keeps the incoming colour. A
     * stored colour of 0xD93A9C reaches the fabric as 0xFFD93A9C.
     */
    @Override
    public void renderRecursively(class_4587 poseStack, CobblemonTentBlockEntity animatable, GeoBone bone,
                                  class_1921 renderType, class_4597 bufferSource,
                                  class_4588 buffer, boolean isReRender, float partialTick,
                                  int packedLight, int packedOverlay, int colour) {

        // The fabric bone takes the tent's colour, with full alpha.
        int boneColour = bone.getName().equals("fabric") ? animatable.getColor() | 0xFF000000 : colour;

        // Every bone other than the fabric passes on the colour it was given, unchanged.
        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource,
                buffer, isReRender, partialTick, packedLight, packedOverlay, boneColour);
    }
}
