// Stand-in for GeckoLib's RawAnimation: its stages, each an animation name played once or looped.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    private RawAnimation() {}
    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String animationName) { stages.add("play " + animationName); return this; }
    public RawAnimation thenLoop(String animationName) { stages.add("loop " + animationName); return this; }
    public boolean equals(Object other) { return other instanceof RawAnimation raw && stages.equals(raw.stages); }
    public int hashCode() { return stages.hashCode(); }
    public String toString() { return stages.toString(); }
}
