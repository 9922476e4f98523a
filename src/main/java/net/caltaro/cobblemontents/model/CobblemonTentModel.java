/*
 * GeckoLib model for the placed tent. Every block entity resolves to the same block geometry,
 * texture and animation files under the mod namespace. The argument is never read, so all tents
 * share these resources whatever their stored color.
 */
package net.caltaro.cobblemontents.model;

import net.minecraft.class_2960;
import net.caltaro.cobblemontents.CobblemonTents;
import net.caltaro.cobblemontents.tent.block.CobblemonTentBlockEntity;

import software.bernie.geckolib.model.GeoModel;

public class CobblemonTentModel extends GeoModel<CobblemonTentBlockEntity> {
    @Override
    public class_2960 getModelResource(CobblemonTentBlockEntity object) {
        return class_2960.method_60655(CobblemonTents.MOD_ID, "geo/block/cobblemon_tent.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CobblemonTentBlockEntity object) {
        return class_2960.method_60655(CobblemonTents.MOD_ID, "textures/block/cobblemon_tent.png");
    }

    @Override
    public class_2960 getAnimationResource(CobblemonTentBlockEntity object) {
        return class_2960.method_60655(CobblemonTents.MOD_ID, "animations/cobblemon_tent.animation.json");
    }
}
