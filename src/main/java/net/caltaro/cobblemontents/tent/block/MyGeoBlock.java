/*
 * Turns a tent described by north-facing template offsets into world positions, and takes it apart
 * when it is broken. Subclasses supply the offsets, the facing chosen at placement, the variant of
 * each dummy cell and the box in which entities are gathered. rotate turns each offset by the
 * quarter turns from north to the stored FACING and adds the result to the core position. When a
 * player breaks the core on the server, the colour, facing, occupied interior cells and non-player
 * entities go into the custom data of a dropped stack and are then removed. Replacing the core
 * with another block clears the roof dummies.
 */
package net.caltaro.cobblemontents.tent.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.caltaro.cobblemontents.block.ModBlocks;

/**
 * Base of a block built from templates around its core. Template offsets are written for a block
 * facing north (the tent's door is at z = -4) and turned to the placed facing.
 */
public abstract class MyGeoBlock extends class_2248 implements class_2343 {
    /**
     * The property this base registers; every offset rotation and the packed OriginalFacing are
     * read from it.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public MyGeoBlock(class_4970.class_2251 props) {
        super(props);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    public abstract int getCoreHeight();

    /**
     * Read in method_9576 to decide which entities are packed with the tent; it is given the core
     * position.
     */
    public abstract class_238 getEntityHitbox(class_2338 pos);

    protected abstract class_2350 getPlacementFacing(class_1309 placer);

    /**
     * Offsets are relative to the core and written for a north-facing tent. method_9536 clears
     * these cells once the core is gone.
     */
    protected abstract List<class_2338> templateRoofOffsets();

    /**
     * Cells whose contents are packed into the dropped stack when the core is broken.
     */
    protected abstract List<class_2338> templateInteriorOffsets();

    /**
     * Chooses the dummy variant for one template offset, given the placed facing.
     */
    protected abstract class_2680 refineDummyState(class_2680 baseState, class_2338 offset, class_2350 facing);

    /**
     * method_9536 compares only this state's block, so every variant of the dummy counts as a
     * dummy.
     */
    protected class_2680 getDummyRoofState() {
        return ModBlocks.TENT_ROOF_BLOCK.method_9564();
    }

    /**
     * Clockwise quarter turns from one horizontal facing to the other. North to east gives
     * CLOCKWISE_90, which takes (x, z) to (-z, x).
     */
    protected class_2470 calculateRotation(class_2350 from, class_2350 to) {
        // The horizontal indices are south 0, west 1, north 2 and east 3. North (2) to west (1)
        // gives floorMod(-1, 4) = 3, which is COUNTERCLOCKWISE_90. floorMod keeps a negative
        // difference inside 0..3, where % would give an out-of-range index.
        return class_2470.values()[Math.floorMod(to.method_10161() - from.method_10161(), 4)];
    }

    protected class_2338 rotate(class_2338 core, class_2338 offset, class_2350 facing) {
        // The offset is turned about the origin, then moved by the core. For a south-facing tent
        // with its core at (0, 68, -4), the door frame offset (1, -4, -4) turns 180 degrees to
        // (-1, -4, 4) and lands at (-1, 64, 0).
        class_2338 turned = offset.method_10070(calculateRotation(class_2350.field_11043, facing));
        return core.method_10069(turned.method_10263(), turned.method_10264(), turned.method_10260());
    }

    protected class_2350 rotateDirection(class_2350 relative, class_2350 facing) {
        // Converts a direction given in the north-facing template into the world direction for the
        // placed facing.
        return calculateRotation(class_2350.field_11043, facing).method_10503(relative);
    }

    public List<class_2338> computeRoofPositions(class_2338 core, class_2350 facing) {
        // Positions come back in template order, in a list that cannot be modified.
        return templateRoofOffsets().stream().map(offset -> rotate(core, offset, facing)).toList();
    }

    public List<class_2338> computeInteriorPositions(class_2338 core, class_2350 facing) {
        return templateInteriorOffsets().stream().map(offset -> rotate(core, offset, facing)).toList();
    }

    /**
     * Packs the tent up into the dropped stack, under the keys that method_9567 of
     * CobblemonTentBlock reads back.
     */
    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Runs only on the server side, so a client never drops a stack or removes blocks.
        if (!level.field_9236) {
            class_2350 facing = state.method_11654(FACING);
            class_2487 tag = new class_2487();
            // If the core has no tent block entity, the TentColor key is left out of the tag
            // altogether.
            if (level.method_8321(pos) instanceof CobblemonTentBlockEntity tent) {
                tag.method_10569("TentColor", tent.getColor());
            }
            // Stores the lower-case direction name, for example "south".
            tag.method_10582("OriginalFacing", facing.method_10151());

            // Offsets are stored unrotated, with the state as it stands in the world.
            class_2499 interiorList = new class_2499();
            List<class_2338> packedBlocks = new ArrayList<>();
            for (class_2338 offset : templateInteriorOffsets()) {
                class_2338 worldPos = rotate(pos, offset, facing);
                class_2680 interiorState = level.method_8320(worldPos);
                // Air cells are skipped, so InteriorData holds only occupied cells and may be
                // empty.
                if (interiorState.method_26215()) continue;

                class_2487 blockTag = new class_2487();
                blockTag.method_10539("Offset", new int[] { offset.method_10263(), offset.method_10264(), offset.method_10260() });
                // The serialised state keeps its properties, such as a crate's facing, so it can
                // be turned again when the tent is restored.
                blockTag.method_10566("State", class_2512.method_10686(interiorState));
                class_2586 be = level.method_8321(worldPos);
                if (be != null) {
                    blockTag.method_10566("NBT", be.method_38244(level.method_30349()));
                }
                interiorList.add(blockTag);
                // Positions are only collected here; nothing is removed until every cell and
                // entity has been read.
                packedBlocks.add(worldPos);
            }
            tag.method_10566("InteriorData", interiorList);

            // Horizontal offsets from the core's centre, vertical from its bottom face, as restored.
            class_2499 entityList = new class_2499();
            List<class_1297> packedEntities = new ArrayList<>();
            // Players are excluded, so the player breaking the tent stays in the world.
            for (class_1297 entity : level.method_8333(null, getEntityHitbox(pos), e -> !(e instanceof class_1657))) {
                class_2487 entityTag = new class_2487();
                // An entity that refuses to save itself is neither stored nor removed.
                if (!entity.method_5786(entityTag)) continue;

                class_2487 storedEntity = new class_2487();
                storedEntity.method_10566("EntityTag", entityTag);
                // For a core at (0, 68, -4) and an entity at (1.5, 64, -2.5): relX = 1.5 - 0.5 =
                // 1.0, relY = 64 - 68 = -4.0 and relZ = -2.5 - (-3.5) = 1.0.
                storedEntity.method_10549("relX", entity.method_23317() - (pos.method_10263() + 0.5));
                storedEntity.method_10549("relY", entity.method_23318() - pos.method_10264());
                storedEntity.method_10549("relZ", entity.method_23321() - (pos.method_10260() + 0.5));
                entityList.add(storedEntity);
                packedEntities.add(entity);
            }
            tag.method_10566("EntityData", entityList);

            // The block entity goes first, so a container doesn't spill what is now in the stack.
            for (class_2338 p : packedBlocks) {
                level.method_8544(p);
                level.method_8650(p, false);
            }
            // Entities are discarded only after the whole tag is built, so each stored entity
            // disappears from the world exactly once.
            packedEntities.forEach(class_1297::method_31472);

            // The stack is this block's own item, with the whole tag attached as custom data.
            class_1799 stack = new class_1799(this);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
            method_9577(level, pos, stack);
        }
        return super.method_9576(level, pos, state, player);
    }

    /**
     * When the core's block changes, the roof and wall dummies go. Blocks a player put in their
     * place stay.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // A state change that keeps the same block, such as the door opening, leaves the dummies
        // in place.
        if (!level.field_9236 && state.method_26204() != newState.method_26204()) {
            class_2248 dummy = getDummyRoofState().method_26204();
            for (class_2338 p : computeRoofPositions(pos, state.method_11654(FACING))) {
                // Only cells that still hold the dummy block are cleared; interior cells are left
                // untouched.
                if (level.method_8320(p).method_27852(dummy)) {
                    level.method_8650(p, false);
                }
            }
        }
        super.method_9536(state, level, pos, newState, isMoving);
    }
}
