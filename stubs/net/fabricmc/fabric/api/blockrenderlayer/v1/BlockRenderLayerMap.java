// Stand-in for Fabric API's BlockRenderLayerMap; the host reads BLOCK_LAYERS.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;

public interface BlockRenderLayerMap {
    BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap() {};
    Map<class_2248, class_1921> BLOCK_LAYERS = new HashMap<>();

    default void putBlock(class_2248 block, class_1921 renderLayer) { BLOCK_LAYERS.put(block, renderLayer); }
}
