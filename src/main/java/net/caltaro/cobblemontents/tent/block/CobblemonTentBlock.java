/*
 * Builds a large tent out of many blocks around one core block and keeps it working. On placement
 * the core goes four blocks above the clicked spot, and roof, wall, pillar and floor dummy blocks
 * are laid out from offset templates turned to the placer's facing. If the item carries saved
 * block-entity data, placement also restores colour, interior blocks with their contents, and
 * entities, each turned from the facing they were saved with. The footprint, floor and roof-height
 * helpers define the shape and are shared by placement, removal and the offset templates, so
 * changing one changes all of them. Using the core with an apricorn recolours it, and a plain use
 * toggles the door state on the block entity and on the doorway blocks.
 */
package net.caltaro.cobblemontents.tent.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.class_9334;
import net.caltaro.cobblemontents.tent.util.ApricornColors;

import org.jetbrains.annotations.Nullable;

public class CobblemonTentBlock extends MyGeoBlock {
    public CobblemonTentBlock(class_4970.class_2251 props) {
        super(props);
    }

    @Override
    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every core gets a tent block entity, which holds the colour and open state read by
        // placement and use below.
        return new CobblemonTentBlockEntity(pos, state);
    }

    @Override
    public int getCoreHeight() {
        // The core sits this many blocks above the clicked position. The templates' lowest wall
        // layer at y -4 and the floor at y -5 are measured from it, so the walls start at the
        // clicked level and the floor replaces the layer under it.
        return 4;
    }

    @Override
    public class_238 getEntityHitbox(class_2338 pos) {
        // Covers the 9 by 9 block square from -4 to +4 around the core on x and z (the upper
        // bounds are +5 because a box ends at the far face), and from the clicked level up to the
        // core's lower face.
        return new class_238(
                pos.method_10263() - 4,
                pos.method_10264() - getCoreHeight(),
                pos.method_10260() - 4,
                pos.method_10263() + 5,
                pos.method_10264(),
                pos.method_10260() + 5
        );
    }

    @Override
    protected class_2350 getPlacementFacing(class_1309 placer) {
        // Turns the tent opposite to the way the placer looks, so the door side faces them; with
        // no placer it falls back to north.
        return placer != null ? placer.method_5735().method_10153() : class_2350.field_11043;
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // Only the server builds the tent.
        if (level.field_9236) return;

        class_2350 desired = getPlacementFacing(placer);
        // Facing is written into the state before the core is placed, so later reads of FACING in
        // use and removal match the orientation the templates were laid out with.
        state = state.method_11657(FACING, desired);
        class_2338 corePos = pos.method_10086(getCoreHeight());

        // The clicked cell is cleared because the core moves up by getCoreHeight; that cell
        // becomes part of the lowest template layer at offset y -4.
        level.method_8650(pos, false);
        level.method_8652(corePos, state, 2);

        // 1. Template Roof and Walls
        class_2680 defaultDummyState = getDummyRoofState();
        // Every footprint column gets a roof cell, and wall and inner-corner columns also get
        // cells down to y -4. refineDummyState picks each cell's flags from the unrotated offset;
        // only the position is turned.
        for (class_2338 offset : templateRoofOffsets()) {
            class_2338 worldPos = rotate(corePos, offset, desired);
            class_2680 stateToPlace = refineDummyState(defaultDummyState, offset, desired);
            level.method_8501(worldPos, stateToPlace);
        }

        // 2. Synchronized Template Floor
        class_2680 floorState = getDummyRoofState().method_11657(TentRoofBlock.IS_FLOOR, true);
        // The floor layer at offset y -5 covers the inner floor cells plus the gap under the
        // doorway. method_9536 repeats the same rule, so removal visits the same cells.
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                boolean shouldPlaceFloor = isInnerFloorSpace(x, z);

                // Edge case for door mouth gap
                if (!shouldPlaceFloor && z == -4 && Math.abs(x) <= 1) {
                    // Every cell at z -4 is a wall cell, so isInnerFloorSpace rejects it. Without
                    // this, the doorway and its two frame columns would have no floor under them.
                    shouldPlaceFloor = true;
                }

                if (shouldPlaceFloor) {
                    class_2338 floorPos = rotate(corePos, new class_2338(x, -5, z), desired);
                    class_2680 existing = level.method_8320(floorPos);
                    // Only empty, fluid (not waterlogged), that one listed block or replaceable
                    // cells get floor. Solid ground is left as the tent floor.
                    boolean isSoft = existing.method_26215() ||
                            (!existing.method_26227().method_15769() && !existing.method_28498(class_2741.field_12508)) ||
                            existing.method_27852(class_2246.field_10477) ||
                            existing.method_45474();

                    if (isSoft) {
                        class_2338 aboveFloor = floorPos.method_10084();
                        class_2680 aboveState = level.method_8320(aboveFloor);
                        // A non-air replaceable block resting on a soft cell is removed before the
                        // floor goes in under it.
                        if (!aboveState.method_26215() && aboveState.method_45474()) {
                            level.method_8650(aboveFloor, false);
                        }
                        level.method_8501(floorPos, floorState);
                    }
                }
            }
        }

        // 3. Restore BlockEntity Tags & Entities
        if (stack.method_57826(class_9334.field_49628)) {
            class_2487 tag = stack.method_57824(class_9334.field_49628).method_57461();

            class_2586 be = level.method_8321(corePos);
            if (be instanceof CobblemonTentBlockEntity tentBE && tag.method_10545("TentColor")) {
                tentBE.setColor(tag.method_10550("TentColor"));
            }

            if (tag.method_10545("InteriorData")) {
                // A missing or unknown facing name yields null, so it falls back to the new facing
                // and the original and desired facings are equal.
                class_2350 originalFacing = class_2350.method_10168(tag.method_10558("OriginalFacing"));
                if (originalFacing == null) originalFacing = desired;

                class_2470 rot = calculateRotation(originalFacing, desired);
                // Only a list of compound entries is read.
                class_2499 interiorList = tag.method_10554("InteriorData", class_2520.field_33260);
                List<class_2338> placedInteriors = new ArrayList<>();

                // Restore Interior Blocks
                for (int i = 0; i < interiorList.size(); i++) {
                    class_2487 blockTag = interiorList.method_10602(i);
                    // A missing Offset reads as an empty array, so an entry without three
                    // coordinates is skipped instead of throwing.
                    int[] off = blockTag.method_10561("Offset");
                    if (off.length == 3) {
                        class_2338 relOffset = new class_2338(off[0], off[1], off[2]);
                        // Offsets are relative to the core and are turned by the new facing. The
                        // block state itself is turned separately by rot, so directional blocks
                        // keep their orientation relative to the tent.
                        class_2338 worldPos = rotate(corePos, relOffset, desired);
                        class_2680 intState = class_2512.method_10681(class_7923.field_41175.method_46771(), blockTag.method_10562("State"));
                        intState = intState.method_26186(rot);

                        level.method_8652(worldPos, intState, 18); // Flag 16 prevents block updates
                        placedInteriors.add(worldPos);

                        // Restore Interior Container Data
                        if (blockTag.method_10545("NBT")) {
                            // Saved contents are loaded only if the placed state created a block
                            // entity; otherwise the NBT is dropped.
                            class_2586 intBE = level.method_8321(worldPos);
                            if (intBE != null) {
                                intBE.method_58690(blockTag.method_10562("NBT"), level.method_30349());
                            }
                        }
                    }
                }

                // Notify neighbours of the restored interior blocks before spawning entities
                for (class_2338 p : placedInteriors) {
                    // Notifying after the loop lets each restored block see all of its restored
                    // neighbours rather than a half-built interior.
                    level.method_8452(p, level.method_8320(p).method_26204());
                }

                // Restore Entities deep inside
                if (tag.method_10545("EntityData")) {
                    class_2499 entityList = tag.method_10554("EntityData", class_2520.field_33260);
                    for (int i = 0; i < entityList.size(); i++) {
                        class_2487 storedEntity = entityList.method_10602(i);
                        class_2487 entityData = storedEntity.method_10562("EntityTag");

                        double dx = storedEntity.method_10574("relX");
                        double dy = storedEntity.method_10574("relY");
                        double dz = storedEntity.method_10574("relZ");

                        double rx = dx;
                        double rz = dz;
                        float yawOffset = 0.0f;

                        // Turns the saved core-relative offset about the vertical axis. For
                        // example, a 90° clockwise turn maps relX 2, relZ 1 to rx -1, rz 2 and
                        // adds 90 to the yaw; with no rotation the offset and yaw stay as saved.
                        switch (rot) {
                            case field_11463 -> { rx = -dz; rz = dx; yawOffset = 90.0f; }
                            case field_11464 -> { rx = -dx; rz = -dz; yawOffset = 180.0f; }
                            case field_11465 -> { rx = dz; rz = -dx; yawOffset = -90.0f; }
                        }

                        // Horizontal offsets are measured from the core block's centre, hence the
                        // 0.5, while y is measured from the core's base.
                        double newX = corePos.method_10263() + 0.5 + rx;
                        double newY = corePos.method_10264() + dy;
                        double newZ = corePos.method_10260() + 0.5 + rz;

                        // For entities whose tag has a Facing byte, that byte is turned by rot,
                        // and the Tile coordinates are set to the floored new position so they
                        // agree with the moved spot.
                        if (entityData.method_10545("Facing")) {
                            class_2350 oldFacing = class_2350.method_10143(entityData.method_10571("Facing"));
                            class_2350 newFacing = rot.method_10503(oldFacing);

                            entityData.method_10567("Facing", (byte) newFacing.method_10146());
                            entityData.method_10569("TileX", class_3532.method_15357(newX));
                            entityData.method_10569("TileY", class_3532.method_15357(newY));
                            entityData.method_10569("TileZ", class_3532.method_15357(newZ));
                        }

                        float finalYawOffset = yawOffset;
                        // The entity is positioned before it is added to the world. Living
                        // entities also get their head and body yaw turned by the same offset, so
                        // they face the same way relative to the tent.
                        class_1297 spawnedEntity = class_1299.method_17842(entityData, level, e -> {
                            e.method_5808(newX, newY, newZ, e.method_36454() + finalYawOffset, e.method_36455());
                            if (e instanceof class_1309 living) {
                                living.method_5847(living.method_5791() + finalYawOffset);
                                living.method_5636(living.method_36454());
                            }
                            return e;
                        });

                        // A tag whose entity cannot be created yields null and is skipped.
                        if (spawnedEntity != null) {
                            level.method_8649(spawnedEntity);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Cleanup runs only on the server and only when the core is replaced by a different block,
        // not when just its properties change.
        if (!level.field_9236 && state.method_26204() != newState.method_26204()) {
            class_2350 facing = state.method_11654(FACING);
            class_2680 floorDummy = getDummyRoofState();

            for (int x = -5; x <= 5; x++) {
                for (int z = -5; z <= 5; z++) {
                    boolean shouldCleanup = isInnerFloorSpace(x, z);
                    if (!shouldCleanup && z == -4 && Math.abs(x) <= 1) shouldCleanup = true;

                    if (shouldCleanup) {
                        // Uses the same cells and rotation as the floor placement, based on the
                        // core's stored FACING. Only cells still holding the dummy block are
                        // cleared, so natural ground the tent sat on stays.
                        class_2338 floorPos = rotate(pos, new class_2338(x, -5, z), facing);
                        if (level.method_8320(floorPos).method_26204() == floorDummy.method_26204()) {
                            level.method_8650(floorPos, false);
                        }
                    }
                }
            }
        }
        // The parent call runs in every case, including on the client and for property-only
        // changes.
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Matching is by registry path substring, so any item whose id path contains apricorn
        // counts; ApricornColors maps that name to the colour.
        String itemName = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        if (itemName.contains("apricorn")) {
            if (!level.field_9236) {
                class_2586 be = level.method_8321(pos);
                if (be instanceof CobblemonTentBlockEntity tent) {
                    tent.setColor(ApricornColors.getColorFromItemName(itemName));
                    level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                }
                // Creative players keep the item.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
            }
            // Returning a success on both sides stops the use from falling through to
            // method_55766, so an apricorn never toggles the door.
            return class_9062.method_55644(level.field_9236);
        }
        // Other items fall through to the empty-hand use below.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (player.method_18276()) {
            // Sneak-use goes to the parent instead of toggling the door.
            return super.method_55766(state, level, pos, player, hit);
        }

        class_1799 mainHand = player.method_6047();
        // Holding a block item passes, so the player can place blocks against the tent instead of
        // opening it.
        if (!mainHand.method_7960() && mainHand.method_7909() instanceof class_1747) {
            return class_1269.field_5811;
        }

        if (!level.field_9236) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof CobblemonTentBlockEntity tent) {
                // The block entity's flag decides the new state, and the doorway blocks are set to
                // match it rather than flipped one by one, so the two stay in step.
                boolean willOpen = !tent.isOpen();
                tent.setOpen(willOpen);

                level.method_8396(null, pos, willOpen ? class_3417.field_14983 : class_3417.field_15226, class_3419.field_15245, 1.0F, 1.2F);

                class_2350 facing = state.method_11654(FACING);
                for (class_2338 offset : templateDoorwayOffsets()) {
                    class_2338 worldPos = rotate(pos, offset, facing);
                    class_2680 doorState = level.method_8320(worldPos);
                    // Only doorway cells that still carry OPEN are changed; a cell replaced by
                    // another block is left alone.
                    if (doorState.method_28498(TentRoofBlock.OPEN)) {
                        level.method_8501(worldPos, doorState.method_11657(TentRoofBlock.OPEN, willOpen));
                    }
                }
            }
        }
        return class_1269.method_29236(level.field_9236);
    }

    private boolean isFootprint(int x, int z) {
        // True inside a 9 by 9 square (|x| and |z| at most 4) with the three outermost cells of
        // each corner cut off. For example, (4,2) is inside but (4,3), (3,4) and (4,4) are not,
        // giving 69 cells.
        int ax = Math.abs(x);
        int az = Math.abs(z);
        if (ax <= 4 && az <= 4) {
            if (ax + az >= 7) return false;
            return true;
        }
        return false;
    }

    private boolean isInnerFloorSpace(int x, int z) {
        // A cell is interior when all four side neighbours are in the footprint and it isn't one
        // of the eight inner-corner cells. For example, (3,1) is interior, (4,0) is a wall because
        // (5,0) is outside, and (3,2) is excluded as an inner corner.
        if (!isFootprint(x, z)) return false;

        boolean isWall = !isFootprint(x + 1, z) ||
                !isFootprint(x - 1, z) ||
                !isFootprint(x, z + 1) ||
                !isFootprint(x, z - 1);

        boolean isInnerCorner = (Math.abs(x) == 3 && Math.abs(z) == 2) || (Math.abs(x) == 2 && Math.abs(z) == 3);

        return !isWall && !isInnerCorner;
    }

    private int getRoofY(int x, int z) {
        // Roof height relative to the core: 0 over the centre 3 by 3, -1 for the ring out to |x|
        // and |z| at most 2, and -2 everywhere else.
        int ax = Math.abs(x);
        int az = Math.abs(z);
        if (ax <= 1 && az <= 1) return 0;
        if (ax <= 2 && az <= 2) return -1;
        return -2;
    }

    protected List<class_2338> templateDoorwayOffsets() {
        // The middle cell of the front wall at z -4, in its two layers below the roof (y -4 and
        // -3). Use toggles OPEN on these cells.
        return List.of(
                new class_2338(0, -4, -4),
                new class_2338(0, -3, -4)
        );
    }

    @Override
    protected List<class_2338> templateRoofOffsets() {
        // Every footprint column adds its roof cell, and wall or inner-corner columns add a run
        // from y -4 up to just below the roof. For example, (4,0) has its roof at -2 and adds y -4
        // and -3.
        List<class_2338> offsets = new ArrayList<>();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                if (!isFootprint(x, z)) continue;

                int ax = Math.abs(x);
                int az = Math.abs(z);
                int roofY = getRoofY(x, z);

                boolean isWall = !isFootprint(x + 1, z) ||
                        !isFootprint(x - 1, z) ||
                        !isFootprint(x, z + 1) ||
                        !isFootprint(x, z - 1);

                boolean isInnerCorner = (ax == 3 && az == 2) || (ax == 2 && az == 3);

                // Skips (0,0,0), which is the core block itself.
                if (x != 0 || z != 0 || roofY != 0) {
                    offsets.add(new class_2338(x, roofY, z));
                }

                if (isWall || isInnerCorner) {
                    for (int y = -4; y < roofY; y++) {
                        offsets.add(new class_2338(x, y, z));
                    }
                }
            }
        }

        return offsets;
    }

    @Override
    protected List<class_2338> templateInteriorOffsets() {
        // Lists the cells enclosed by the tent: interior columns from y -4 up to just below their
        // roof. For example, the centre column runs from -4 to -1, and the column at (2,1) runs
        // from -4 to -2.
        List<class_2338> offsets = new ArrayList<>();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                if (!isInnerFloorSpace(x, z)) continue;

                int roofY = getRoofY(x, z);
                for (int y = -4; y < roofY; y++) {
                    offsets.add(new class_2338(x, y, z));
                }
            }
        }
        return offsets;
    }

    @Override
    protected class_2680 refineDummyState(class_2680 baseState, class_2338 offset, class_2350 facing) {
        // The checks run in order and the first match wins, so the front-wall rules at z -4 take
        // priority over the pillar, wall and window rules. Only FACING values are turned to world
        // directions.
        int x = offset.method_10263();
        int z = offset.method_10260();
        int y = offset.method_10264();
        int ax = Math.abs(x);
        int az = Math.abs(z);

        boolean isCenter3x3 = ax <= 1 && az <= 1;
        if (isCenter3x3 && y == 0) {
            return baseState.method_11657(TentRoofBlock.FLAT, true);
        }

        // Both door-frame columns beside the doorway match here at every height, including their
        // roof cell.
        if (z == -4 && ax == 1) {
            return baseState.method_11657(TentRoofBlock.IS_DOOR_FRAME, true).method_11657(TentRoofBlock.FACING, facing);
        }

        // The other front cells at roof height -2, above the doorway and at x ±2.
        if (z == -4 && y == -2) {
            return baseState.method_11657(TentRoofBlock.IS_WALL, false);
        }

        boolean isInnerCorner = (ax == 3 && az == 2) || (ax == 2 && az == 3);
        if (isInnerCorner) {
            return baseState.method_11657(TentRoofBlock.IS_PILLAR, true);
        }

        boolean isWall = !isFootprint(x + 1, z) ||
                !isFootprint(x - 1, z) ||
                !isFootprint(x, z + 1) ||
                !isFootprint(x, z - 1);

        if (isWall) {
            if (z == -4 && x == 0) return baseState.method_11657(TentRoofBlock.FLAT, false);
            // Walls in the middle stretch of each side get an outward FACING. Diagonal walls,
            // where both |x| and |z| exceed 2, get IS_WALL false instead.
            if (x <= 2 && x >= -2 || z <= 2 && z >= -2) {
                class_2350 relativeWallFacing;
                // The larger of |x| and |z| picks the side before it is turned by the tent's
                // facing. For example, (4,1) faces east and (1,-4) faces north.
                if (ax > az) {
                    relativeWallFacing = (x > 0) ? class_2350.field_11034 : class_2350.field_11039;
                } else {
                    relativeWallFacing = (z > 0) ? class_2350.field_11035 : class_2350.field_11043;
                }

                class_2350 absoluteWallFacing = rotateDirection(relativeWallFacing, facing);

                // (0,-4) is caught by the front-wall rules above, so only (4,0), (-4,0) and (0,4)
                // get windows, at y -3 and at the roof cell at -2.
                boolean isSideWindow = (ax == 4 && az == 0 && (y == -3 || y == -2)) ||
                        (az == 4 && ax == 0 && (y == -3 || y == -2));

                if (isSideWindow) {
                    return baseState.method_11657(TentRoofBlock.IS_WINDOW, true).method_11657(TentRoofBlock.IS_WALL, true).method_11657(TentRoofBlock.FACING, absoluteWallFacing);
                }
                return baseState.method_11657(TentRoofBlock.IS_WALL, true).method_11657(TentRoofBlock.FACING, absoluteWallFacing);
            } else {
                return baseState.method_11657(TentRoofBlock.IS_WALL, false);
            }
        }

        // Any remaining cell, a roof cell over the interior outside the centre 3 by 3, gets FLAT
        // false.
        return baseState.method_11657(TentRoofBlock.FLAT, false);
    }
}
