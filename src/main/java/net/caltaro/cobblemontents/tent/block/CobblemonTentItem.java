package net.caltaro.cobblemontents.tent.block;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3965;
import net.minecraft.class_756;
import net.minecraft.class_9334;
import net.caltaro.cobblemontents.renderer.CobblemonTentItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CobblemonTentItem extends class_1747 implements GeoItem {

    private final int baseColor;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CobblemonTentItem(class_2248 block, class_1792.class_1793 props, int baseColor) {
        super(block, props);
        this.baseColor = baseColor;
    }

    public int getBaseColor() {
        return baseColor;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private CobblemonTentItemRenderer renderer;

            @Override
            public class_756 getGeoItemRenderer() {
                // The renderer is built lazily on first request, then reused for this provider.
                if (this.renderer == null)
                    this.renderer = new CobblemonTentItemRenderer();
                return this.renderer;
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    // --- PLACEMENT LIFTING LOGIC ---
    @Override
    public class_1269 method_7712(class_1750 context) {
        class_1937 level = context.method_8045();
        class_1657 player = context.method_8036();
        // The scan runs along the player's horizontal facing, and the tent is built facing the
        // opposite way, back toward the player. With no player, both directions fall back to
        // north.
        class_2350 lookDir = player != null ? player.method_5735() : class_2350.field_11043;
        class_2350 desired = player != null ? player.method_5735().method_10153() : class_2350.field_11043;
        class_2338 clickedPos = context.method_8037();

        // This cast assumes the item is always registered with a MyGeoBlock. Any other block
        // throws a ClassCastException here.
        MyGeoBlock tentBlock = (MyGeoBlock) this.method_7711();
        int coreHeight = tentBlock.getCoreHeight();

        class_2338 bestShiftedPos = clickedPos;
        boolean foundSpot = false;

        // 1. Scan for a valid placement position (tries offsets 1 to 7 along the look direction, skipping the immediate block)
        for (int i : new int[] { 4, 5, 3, 6, 2, 7, 1 }) {
            // Offsets are tried middle-first (4, 5, 3, 6, 2, 7, 1) and the first clear one wins.
            // Offset 0 is never tried, so the tent is never placed on the clicked block itself.
            class_2338 shiftedPos = clickedPos.method_10079(lookDir, i);
            class_2338 testCorePos = shiftedPos.method_10086(coreHeight);

            // Find the FIRST blocker. If nothing blocks us, we break!
            boolean blocked = false;

            // Is the shifted base position clear?
            if (!isBlockClearable(level, shiftedPos, context))
                blocked = true;

            // Is there solid ground under the base pole?
            if (!blocked) {
                class_2680 below = level.method_8320(shiftedPos.method_10074());
                // The base must stand on a block whose top face is sturdy. Replaceable or fluid
                // blocks below do not count as ground.
                if (!below.method_26206(level, shiftedPos.method_10074(), class_2350.field_11036)) {
                    blocked = true;
                }
            }

            // Is the top pole area clear?
            if (!blocked && !isBlockClearable(level, testCorePos, context))
                blocked = true;

            // Are the roof positions clear?
            if (!blocked) {
                for (class_2338 p : tentBlock.computeRoofPositions(testCorePos, desired)) {
                    if (!isBlockClearable(level, p, context)) {
                        blocked = true;
                        break;
                    }
                }
            }

            // Are the interior positions clear?
            if (!blocked) {
                for (class_2338 p : tentBlock.computeInteriorPositions(testCorePos, desired)) {
                    if (!isBlockClearable(level, p, context)) {
                        blocked = true;
                        break;
                    }
                }
            }

            if (!blocked) {
                bestShiftedPos = shiftedPos;
                foundSpot = true;
                break; // Found a clear spot!
            }
        }

        // 2. Validate success or show error
        if (!foundSpot) {
            // Only send message on the server
            if (player != null && !level.field_9236) {
                player.method_7353(
                        class_2561.method_43470("No room for the tent here! Try facing a clearer direction or move away from obstacles.")
                                .method_27692(class_124.field_1061), // Colors text red
                        true // Action bar (pops up right above the hotbar)
                );
            }
            return class_1269.field_5814; // Returns FAIL
        }

        // 3. Rebuild the context with the improved coordinates and continue normal placement
        class_3965 newHitResult = new class_3965(context.method_17698(), context.method_8038(), bestShiftedPos, context.method_17699());
        // Only the block position changes. The side, hand, stack and original hit vector are
        // carried over from the real click.
        class_1750 newContext = new class_1750(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), newHitResult);
        return super.method_7712(newContext);
    }

    // --- HELPER: Check if a block is empty or can be replaced by placing a block (like grass) ---
    private boolean isBlockClearable(class_1937 level, class_2338 pos, class_1750 context) {
        class_2680 state = level.method_8320(pos);
        if (state.method_26215())
            return true; // Literally Air

        // Replaceable blocks (like grass) count as clear
        if (state.method_26166(context))
            return true;

        // Fluids count as clear; a waterlogged block is still a block
        if (!state.method_26227().method_15769() && !state.method_28498(class_2741.field_12508))
            return true;

        return false;
    }

    // --- TOOLTIP LOGIC ---
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        super.method_7851(stack, context, tooltip, flag);

        int displayColor = baseColor;

        // A "TentColor" int in the stack's stored tag overrides the item's base color.
        if (stack.method_57826(class_9334.field_49628)) {
            class_2487 tag = stack.method_57824(class_9334.field_49628).method_57461();
            if (tag.method_10545("TentColor")) {
                displayColor = tag.method_10550("TentColor");
            }
        }

        // Alpha and any higher bits are masked off, so 0xFF336699 shows as "#336699".
        String hex = String.format("#%06X", (0xFFFFFF & displayColor));
        // The full-block character acts as a swatch drawn in the displayed color.
        class_2561 colorBox = class_2561.method_43470("\u2588")
                .method_10862(class_2583.field_24360.method_36139(displayColor));

        tooltip.add(colorBox.method_27661().method_10852(class_2561.method_43470(" Tent Color: " + hex)));
    }
}
