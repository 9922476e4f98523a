// Stand-in for GeckoLib's GeoBlockRenderer: each frame runs the block entity's controllers in order, then draws.
package software.bernie.geckolib.renderer;

import net.minecraft.*;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements GeoRenderer<T>, class_827<T> {
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    public T getAnimatable() { return animatable; }

    @Override
    public void method_3569(T animatable, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        this.animatable = animatable;
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(animatable.method_11016().hashCode());
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            // Handlers run, but no keyframes are applied here, unlike GeckoLib, which also poses
            // the bones from the chosen animation.
            controller.process(new AnimationState<>(animatable, 0, 0, partialTick, false));
        }
        defaultRender(poseStack, animatable, bufferSource, null, null, 0, partialTick, packedLight);
    }
}
