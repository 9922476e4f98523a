/*
 * Holds the tent's colour and its door and window open flags, saves them, and sends them to
 * clients. On the client, two animation controllers turn flag changes into open or close
 * animations followed by looping idle states. Each setter marks the block entity dirty and, on the
 * server, issues a block update so clients get the new values through the update packet built from
 * the initial chunk tag. The controllers compare the current flags with the last ones seen
 * (wasOpen, wasWindowOpen), so a synced change plays its transition once.
 */
package net.caltaro.cobblemontents.tent.block;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.caltaro.cobblemontents.block.ModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CobblemonTentBlockEntity extends class_2586 implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The default colour until an apricorn or a saved TentColor sets one.
     */
    private int color = 0xDDDDDD;
    private boolean isOpen = false;
    private boolean windowOpen = false;

    private boolean wasOpen = false;
    private boolean wasWindowOpen = false;
    /**
     * Shared by both controllers: on the first evaluation each jumps straight to the idle loop for
     * the loaded state instead of playing a transition. Only the window controller clears it, so
     * the door controller's first-tick branch relies on being evaluated before that.
     */
    private boolean isFirstTick = true;

    public CobblemonTentBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.COBBLEMON_TENT_BLOCK_ENTITY, pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // door_controller handles door open/close and idle animations
        controllers.add(new AnimationController<>(this, "door_controller", 0, state -> {
            if (isFirstTick) {
                // Recording the loaded state here means an already-open tent shows the open idle
                // loop without first playing the opening animation.
                wasOpen = isOpen;
                if (isOpen) {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("animation.model.idleopen"));
                } else {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("animation.model.idleclosed"));
                }
            }

            if (isOpen != wasOpen) {
                wasOpen = isOpen;
                if (isOpen) {
                    return state.setAndContinue(RawAnimation.begin()
                            .thenPlay("animation.model.open")
                            .thenLoop("animation.model.idleopen"));
                } else {
                    return state.setAndContinue(RawAnimation.begin()
                            .thenPlay("animation.model.close")
                            .thenLoop("animation.model.idleclosed"));
                }
            }
            return PlayState.CONTINUE;
        }));

        // window_controller handles window open/close animation
        controllers.add(new AnimationController<>(this, "window_controller", 0, state -> {
            if (isFirstTick) {
                wasWindowOpen = windowOpen;
                isFirstTick = false;
                if (windowOpen) {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("animation.model.windowopenidle"));
                } else {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("animation.model.windowcloseidle"));
                }
            }

            if (windowOpen != wasWindowOpen) {
                wasWindowOpen = windowOpen;
                if (windowOpen) {
                    return state.setAndContinue(RawAnimation.begin()
                            .thenPlay("animation.model.windowopen")
                            .thenLoop("animation.model.windowopenidle"));
                } else {
                    return state.setAndContinue(RawAnimation.begin()
                            .thenPlay("animation.model.windowclose")
                            .thenLoop("animation.model.windowcloseidle"));
                }
            }
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // --- Color Logic ---
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        method_5431(); // Mark dirty for save
        // Force block state update so client gets new NBT (Color)
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    // --- Door Logic ---
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        // Uses the same save-and-sync pattern as setColor; the door controller picks up the change
        // once the client reads the new value.
        isOpen = open;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    // --- Window Logic ---
    public boolean isWindowOpen() {
        return windowOpen;
    }

    public void setWindowOpen(boolean windowOpen) {
        this.windowOpen = windowOpen;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 provider) {
        super.method_11007(tag, provider);
        tag.method_10569("TentColor", color);
        tag.method_10556("IsOpen", isOpen);
        tag.method_10556("WindowOpen", windowOpen);
    }

    @Override
    public void method_11014(class_2487 tag, class_7225.class_7874 provider) {
        // Keys missing from the tag leave the current values, so a partial tag keeps the defaults.
        super.method_11014(tag, provider);
        if (tag.method_10545("TentColor")) {
            color = tag.method_10550("TentColor");
        }
        if (tag.method_10545("IsOpen")) {
            isOpen = tag.method_10577("IsOpen");
        }
        if (tag.method_10545("WindowOpen")) {
            windowOpen = tag.method_10577("WindowOpen");
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 provider) {
        // Holds the same three fields as the save, so a client loading the chunk or receiving the
        // update packet gets the colour and open states.
        class_2487 tag = super.method_16887(provider);
        tag.method_10569("TentColor", color);
        tag.method_10556("IsOpen", isOpen);
        tag.method_10556("WindowOpen", windowOpen);
        return tag;
    }

    public class_2622 getUpdatePacket() {
        // The packet carries the tag from method_16887.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
