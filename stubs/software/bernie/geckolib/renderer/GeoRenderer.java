// Stand-in for GeckoLib's GeoRenderer: walks the bones of the model's geo JSON, handing each bone's colour to the buffer.
package software.bernie.geckolib.renderer;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.*;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();
    T getAnimatable();

    /** Reads assets/<namespace>/<path> from the classpath; a bone's parent comes before it. Bones start white. */
    default void defaultRender(class_4587 poseStack, T animatable, class_4597 bufferSource, class_1921 renderType,
                               class_4588 buffer, float yaw, float partialTick, int packedLight) {
        class_2960 model = getGeoModel().getModelResource(animatable);
        // Parses the geo JSON on every call, where GeckoLib uses its baked model cache; a resource
        // that is not found throws here.
        JsonObject geometry = JsonParser.parseReader(new InputStreamReader(GeoRenderer.class.getResourceAsStream(
                "/assets/" + model.method_12836() + "/" + model.method_12832()))).getAsJsonObject()
                .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> topLevel = new ArrayList<>();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject json = element.getAsJsonObject();
            GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
            GeoBone bone = new GeoBone(parent, json.get("name").getAsString());
            bones.put(bone.getName(), bone);
            if (parent == null) topLevel.add(bone);
        }
        if (buffer == null) buffer = bufferSource.getBuffer(renderType);
        for (GeoBone bone : topLevel) {
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, false, partialTick, packedLight, 0, 0xFFFFFFFF);
        }
    }

    default void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource,
                                   class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Only the colour reaches the buffer, once per bone, while GeckoLib also applies bone
        // transforms, emits each cube's vertices and skips hidden bones.
        buffer.method_39415(colour);
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }
}
