// Stand-in for GeckoLib's AnimationController: it keeps the animation that its handler sets, with no keyframes.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    /**
     * Only records the animation, while GeckoLib stops the controller for a null or empty
     * animation; here null throws and an empty animation is kept.
     */
    public void setAnimation(RawAnimation rawAnimation) {
        if (!rawAnimation.equals(currentRawAnimation)) currentRawAnimation = rawAnimation;
    }

    public PlayState process(AnimationState<T> state) {
        state.controller = this;
        return stateHandler.handle(state);
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
}
