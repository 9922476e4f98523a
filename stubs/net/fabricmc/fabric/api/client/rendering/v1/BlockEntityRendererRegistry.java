// Stand-in for Fabric API's BlockEntityRendererRegistry; the host reads FACTORIES.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;

public final class BlockEntityRendererRegistry {
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    public static <E extends class_2586> void register(class_2591<E> blockEntityType, class_5614<? super E> factory) {
        // Only stores it; Fabric registers it with Minecraft.
        FACTORIES.put(blockEntityType, factory);
    }
}
