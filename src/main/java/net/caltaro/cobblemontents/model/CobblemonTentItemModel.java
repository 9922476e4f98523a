/*
 * GeckoLib model for the tent item. It points every item instance at one item geometry file and
 * one texture under the mod namespace, and never reads the animatable passed in.
 */
package net.caltaro.cobblemontents.model;

import net.minecraft.class_2960;
import net.caltaro.cobblemontents.CobblemonTents;
import net.caltaro.cobblemontents.tent.block.CobblemonTentItem;

import software.bernie.geckolib.model.GeoModel;

public class CobblemonTentItemModel extends GeoModel<CobblemonTentItem> {

    @Override
    public class_2960 getModelResource(CobblemonTentItem animatable) {
        return class_2960.method_60655(CobblemonTents.MOD_ID, "geo/item/cobblemon_tent.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CobblemonTentItem animatable) {
        return class_2960.method_60655(CobblemonTents.MOD_ID, "textures/item/cobblemon_tent.png");
    }

    @Override
    public class_2960 getAnimationResource(CobblemonTentItem animatable) {
        // The item model gives no animation resource, while the block model supplies one.
        return null;
    }
}
