// Stand-in for Fabric Loader's start: runs the entrypoints of fabric.mod.json, then prints what they registered.
package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.*;

public final class StartExample {
    /** Creates each "main" entrypoint and calls onInitialize, then each "client" one. */
    public static void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(StartExample.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entry must be a plain class name, whereas Fabric Loader also accepts objects with a
        // value key and Class::member references, and runs client entrypoints only on a client. A
        // missing array throws here rather than counting as empty.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        class_2378<?>[] registries = { class_7923.field_41175, class_7923.field_41178, class_7923.field_41181, class_7923.field_44687 };
        for (int i = 0; i < registries.length; i++) {
            System.out.println(new String[] { "blocks", "items", "block entity types", "item groups" }[i] + ": "
                    + registries[i].method_10235().stream().filter(id -> id.method_12836().equals("cobblemontents")).toList());
        }
        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("cobblemontents", "cobblemontents_tab"));
        tab.method_47306(new class_1761.class_8128());
        tab.method_47313().forEach(stack -> System.out.printf("tab: tent #%06X%n", stack.method_57824(class_9334.field_49628).method_57461().method_10550("TentColor")));
        BlockEntityRendererRegistry.FACTORIES.forEach((type, factory) -> System.out.println("block entity renderer: " + factory.create(new class_5614.class_5615()).getClass().getSimpleName()));
        BlockRenderLayerMap.BLOCK_LAYERS.forEach((block, layer) -> System.out.println(class_7923.field_41175.method_10221(block)
                + ": layer " + layer + ", colour provider " + (ColorProviderRegistry.BLOCK.get(block) != null)));
        System.out.println("item colour provider: " + (ColorProviderRegistry.ITEM.get(tab.method_7747().method_7909()) != null));
    }
}
