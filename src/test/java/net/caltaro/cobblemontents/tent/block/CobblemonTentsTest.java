/*
 * Drives the mod end to end from JUnit. startMod runs the mod's start-up once, then registers a
 * crate block with a block entity, two apricorn items and a living entity type under the "test"
 * namespace. Each test builds a fresh world from world(), with a stone layer at y = 63, and acts
 * on it through the same entry points the game uses: the tent item's placement, the core's use
 * handlers, its before-break hook and block replacement. Entities that are spawned, restored or
 * dropped end up in the world's entities list, which the break and restore tests read back. The
 * static fields are assigned only in startMod, so no test depends on another.
 */
package net.caltaro.cobblemontents.tent.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.StartExample;
import net.minecraft.*;
import net.caltaro.cobblemontents.ModItems;
import net.caltaro.cobblemontents.block.ModBlockEntities;
import net.caltaro.cobblemontents.block.ModBlocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.RawAnimation;

/** Stone ground at y = 63; a player at the origin with yaw 180 gets a tent at CORE facing south. */
class CobblemonTentsTest {
    /**
     * Offsets with y = -4, such as the door frame and the crate cell, land at y = 64, the first
     * layer above the stone.
     */
    static final class_2338 CORE = new class_2338(0, 68, -4);
    /**
     * A click on the top face of the stone under the player. It is shared by the place, dye and
     * door calls.
     */
    static final class_3965 HIT = new class_3965(new class_243(0.5, 64, 0.5), class_2350.field_11036, new class_2338(0, 63, 0), false);
    static final class_2350 NORTH = class_2350.field_11043, SOUTH = class_2350.field_11035, EAST = class_2350.field_11034;
    static final class_2680 STONE = class_2246.field_10340.method_9564();
    static CobblemonTentBlock tent;
    static TentRoofBlock roof;
    static CobblemonTentItem item;
    static class_2248 crate;
    static class_1792 crateItem, redApricorn, oddApricorn;
    static class_1299<class_1309> critter;

    @BeforeAll
    static void startMod() throws Exception {
        // Must run before any registry lookup below; the casts then confirm the registered entries
        // are the tent classes.
        StartExample.start();
        tent = (CobblemonTentBlock) ModBlocks.COBBLEMON_TENT;
        roof = (TentRoofBlock) ModBlocks.TENT_ROOF_BLOCK;
        item = (CobblemonTentItem) ModItems.COBBLEMON_TENT;
        // Registered under "test", which is why the packed crate state is named "test:crate".
        crate = register(class_7923.field_41175, "crate", new CrateBlock());
        redApricorn = register(class_7923.field_41178, "red_apricorn", new class_1792(new class_1792.class_1793()));
        // "odd_apricorn" contains none of the colour words, so the dye falls back to the grey
        // 0xDDDDDD.
        oddApricorn = register(class_7923.field_41178, "odd_apricorn", new class_1792(new class_1792.class_1793()));
        crateItem = register(class_7923.field_41178, "crate", new class_1747(crate, new class_1792.class_1793()));
        // A bare living entity type, so that packing and restoring entities can be checked.
        critter = register(class_7923.field_41177, "critter", new class_1299<>((type, world) -> new class_1309(type, world) {}));
    }

    @Test
    void startRegistersTheBlocksItemBlockEntityAndTab() {
        // assertSame requires the exact instance from the registry, not merely an equal object.
        assertSame(roof, class_7923.field_41175.method_10223(modId("tent_roof_block")));
        assertSame(tent, class_7923.field_41175.method_10223(modId("cobblemon_tent")));
        assertSame(item, class_7923.field_41178.method_10223(modId("cobblemon_tent")));
        // The registered block entity type must create a tent block entity; a null state is enough
        // here.
        assertInstanceOf(CobblemonTentBlockEntity.class, class_7923.field_41181.method_10223(modId("cobblemon_tent")).method_11032(CORE, null));
    }

    @Test
    void clientRegistersRendererLayersAndTints() {
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.BLOCK_LAYERS.get(tent));
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.BLOCK_LAYERS.get(roof));
        class_1937 world = world();
        tentAt(world).setColor(0x123456);
        class_322 blockTint = ColorProviderRegistry.BLOCK.get(tent);
        // With a world and position the block tint reads the stored colour; with all nulls it
        // falls back to the default.
        assertEquals(0x123456, blockTint.getColor(null, world, CORE, 0));
        assertEquals(0xDDDDDD, blockTint.getColor(null, null, null, 0));
        class_326 itemTint = ColorProviderRegistry.ITEM.get(item);
        // The item tint reads TentColor from the stack's custom data. A plain stack has none and
        // gets 0xDDDDDD.
        assertEquals(0xD93A3A, itemTint.getColor(tentStack(0xD93A3A), 0));
        assertEquals(0xDDDDDD, itemTint.getColor(new class_1799(item), 0));
    }

    @Test
    void creativeTabHoldsSevenColouredTents() {
        class_1761 tab = class_7923.field_44687.method_10223(modId("cobblemontents_tab"));
        // The tab's entries must be built before its display stacks can be read.
        tab.method_47306(new class_1761.class_8128());
        // Red, blue, yellow, green, pink, black and white, in the same order as the checks in
        // ApricornColors.
        assertEquals(List.of(0xD93A3A, 0x3A5CD9, 0xD9C63A, 0x48D93A, 0xD93A9C, 0x2A2A2A, 0xEEEEEE),
                tab.method_47313().stream().map(stack -> customData(stack).method_10550("TentColor")).toList());
        assertSame(item, tab.method_7747().method_7909());
        assertEquals("itemGroup.cobblemontents.cobblemontents_tab", tab.method_7737().getString());
    }

    @Test
    void placingBuildsTheTentFacingThePlayer() {
        class_1937 world = world();
        class_1799 stack = tentStack(0x3A5CD9);
        assertEquals(class_1269.field_21466, place(world, player(world, 180), stack));
        // A player at yaw 180 gets a core facing south, back toward them, at CORE.
        assertEquals(tent.method_9564().method_11657(MyGeoBlock.FACING, SOUTH), world.method_8320(CORE));
        for (class_2338 p : tent.computeRoofPositions(CORE, SOUTH)) assertTrue(world.method_8320(p).method_27852(roof));
        // The door frame at template (1, -4, -4) is turned to the player's side.
        assertEquals(roof.method_9564().method_11657(TentRoofBlock.IS_DOOR_FRAME, true).method_11657(TentRoofBlock.FACING, SOUTH), at(world, -1, 64, 0));
        assertEquals(0x3A5CD9, tentAt(world).getColor());
        // Placing consumes the single tent in the stack.
        assertEquals(0, stack.method_7947());
    }

    @Test
    void noRoomFailsWithARedMessage() {
        class_1937 world = world();
        // One stone block at (0, 64, -4) is enough to leave no room for the tent.
        world.method_8501(new class_2338(0, 64, -4), STONE);
        class_1657 player = player(world, 180);
        class_1799 stack = tentStack(0x3A5CD9);
        assertEquals(class_1269.field_5814, place(world, player, stack));
        // The message is sent to the overlay, not to chat.
        assertTrue(player.lastMessage.getString().startsWith("No room for the tent here!") && player.lastOverlay);
        // 0xFF5555 is the standard red text colour.
        assertEquals(0xFF5555, player.lastMessage.method_10866().method_10973().method_27716());
        // A failed placement keeps the item and places nothing at CORE.
        assertEquals(1, stack.method_7947());
        assertTrue(world.method_8320(CORE).method_26215());
    }

    @Test
    void placementScansOffsetsAndLaysFloorOnSoftGround() {
        // No sturdy ground under offset 4, so offset 5 wins; the hole gets floor and the grass above goes.
        class_1937 world = world();
        world.method_8650(new class_2338(0, 63, -4), false);
        world.method_8501(new class_2338(0, 64, -4), class_2246.field_10479.method_9564());
        place(world, player(world, 180), tentStack(0));
        // The core sits one block further out at z = -5 than the usual CORE, because offset 5 was
        // chosen.
        assertTrue(at(world, 0, 68, -5).method_27852(tent));
        assertTrue(at(world, 0, 63, -4).method_11654(TentRoofBlock.IS_FLOOR));
        assertTrue(at(world, 0, 64, -4).method_26215());
        // Neighbouring stone is left as it was; floor is laid only in the hole.
        assertEquals(STONE, at(world, 1, 63, -4));

        // A block on a roof cell of every candidate spot leaves no room.
        class_1937 roofed = world();
        // Stone spans z from -12 to 4 along x = 2 at roof height, so every candidate spot has a
        // blocked roof cell.
        for (int z = -12; z <= 4; z++) roofed.method_8501(new class_2338(2, 67, z), STONE);
        assertEquals(class_1269.field_5814, place(roofed, player(roofed, 180), tentStack(0)));
    }

    @Test
    void apricornDyesTheTent() {
        class_1937 world = placedTent();
        class_1799 stack = new class_1799(redApricorn, 2);
        assertEquals(class_9062.field_47729, dye(world, player(world, 180), stack));
        assertEquals(0xD93A3A, tentAt(world).getColor());
        // Dyeing uses one apricorn of the two.
        assertEquals(1, stack.method_7947());
        assertSame(class_3417.field_28391, world.lastSound);
    }

    @Test
    void doorOpensTheDoorway() {
        class_1937 world = placedTent();
        assertEquals(class_1269.field_21466, tent.method_55766(world.method_8320(CORE), world, CORE, player(world, 180), HIT));
        assertTrue(tentAt(world).isOpen());
        assertSame(class_3417.field_14983, world.lastSound);
        // Both door cells, at y = 64 and 65 on the player's side (z = 0), become OPEN with an
        // empty collision box.
        for (int y : new int[] { 64, 65 }) {
            assertTrue(at(world, 0, y, 0).method_11654(TentRoofBlock.OPEN));
            assertTrue(roof.method_9549(at(world, 0, y, 0), world, null, null).method_1110());
        }
    }

    @Test
    void useRules() {
        // Dye: another item falls through, creative keeps the item, an unknown apricorn gives grey.
        class_1937 world = placedTent();
        class_1657 player = player(world, 180);
        // A non-apricorn item falls through to the default interaction, and the colour stays blue.
        assertEquals(class_9062.field_47731, dye(world, player, new class_1799(crateItem)));
        assertEquals(0x3A5CD9, tentAt(world).getColor());
        player.creative = true;
        class_1799 odd = new class_1799(oddApricorn);
        dye(world, player, odd);
        // In creative mode the apricorn count stays at 1.
        assertEquals(List.of(0xDDDDDD, 1), List.of(tentAt(world).getColor(), odd.method_7947()));

        // Door: sneaking goes to the parent, a block item in hand passes.
        player.sneaking = true;
        assertEquals(class_1269.field_5811, tent.method_55766(world.method_8320(CORE), world, CORE, player, HIT));
        class_1657 builder = player(world, 180);
        builder.mainHand = new class_1799(crateItem);
        // Holding a block item passes the use through, so the player can build against the tent;
        // the door stays closed.
        assertEquals(class_1269.field_5811, tent.method_55766(world.method_8320(CORE), world, CORE, builder, HIT));
        assertFalse(tentAt(world).isOpen());
    }

    @Test
    void breakingPacksTheTentUp() {
        class_1937 world = furnishedTent();
        class_2487 data = customData(breakTent(world));
        assertEquals(0x3A5CD9, data.method_10550("TentColor"));
        assertEquals("south", data.method_10558("OriginalFacing"));
        class_2487 interior = data.method_10554("InteriorData", 10).method_10602(0);
        // The crate stands at (-1, 64, -5). Relative to CORE it is (-1, -4, -1); undoing the south
        // facing's 180-degree turn stores it as the template offset (1, -4, 1).
        assertArrayEquals(new int[] { 1, -4, 1 }, interior.method_10561("Offset"));
        assertEquals("test:crate", interior.method_10562("State").method_10558("Name"));
        // Its block entity data travels with it, including the Contents value of 7.
        assertEquals(7, interior.method_10562("NBT").method_10550("Contents"));
        class_2487 entity = data.method_10554("EntityData", 10).method_10602(0);
        // The critter at (1.5, 64, -2.5) is stored relative to the core's centre (0.5, 68, -3.5).
        assertEquals(List.of(1.0, -4.0, 1.0), List.of(entity.method_10574("relX"), entity.method_10574("relY"), entity.method_10574("relZ")));
        // Nothing is left where the tent stood.
        assertTrue(world.entities.stream().noneMatch(e -> e.method_5864() == critter));
        assertTrue(at(world, -1, 64, -5).method_26215());
        // Removing CORE inside breakTent is what triggers clearing the dummies.
        for (class_2338 p : tent.computeRoofPositions(CORE, SOUTH)) assertTrue(world.method_8320(p).method_26215());
    }

    @Test
    void placingAPackedTentRestoresItTurned() {
        class_1799 packed = breakTent(furnishedTent());
        // Looking east, the player gets a tent facing west: a clockwise quarter turn from south.
        class_1937 world = world();
        place(world, player(world, 270), packed);
        // For a west-facing tent the placement puts the core at (4, 68, 0).
        assertEquals(0x3A5CD9, ((CobblemonTentBlockEntity) world.method_8321(new class_2338(4, 68, 0))).getColor());
        // Template (1, -4, 1) turns counter-clockwise to (1, -4, -1) and lands at (5, 64, -1). The
        // crate's stored east facing turns clockwise with the tent and becomes south.
        assertEquals(SOUTH, at(world, 5, 64, -1).method_11654(MyGeoBlock.FACING));
        assertEquals(7, ((Crate) world.method_8321(new class_2338(5, 64, -1))).contents);
        class_1297 restored = world.entities.get(0);
        // The relative offset (1, -4, 1) turns clockwise to (-1, -4, 1) and is added to the core
        // centre (4.5, 68, 0.5).
        assertEquals(List.of(3.5, 64.0, 1.5), List.of(restored.method_23317(), restored.method_23318(), restored.method_23321()));
        // The critter's yaw of 30 gains the 90 degrees of the quarter turn, giving 120.
        assertEquals(List.of(120f, 120f), List.of(restored.method_36454(), restored.method_5791()));

        // An unknown OriginalFacing means no turn.
        class_2487 data = customData(packed);
        data.method_10582("OriginalFacing", "sideways");
        class_1799 sideways = new class_1799(item);
        sideways.method_57379(class_9334.field_49628, class_9279.method_57456(data));
        class_1937 unturned = world();
        place(unturned, player(unturned, 270), sideways);
        // With no turn, the crate keeps the east facing it was packed with.
        assertEquals(EAST, at(unturned, 5, 64, -1).method_11654(MyGeoBlock.FACING));
    }

    @Test
    void removingTheCoreClearsDummiesButNotPlayerBlocks() {
        class_1937 world = world();
        // A hole under a roof cell, so that placement lays a floor dummy there.
        world.method_8650(new class_2338(1, 63, -4), false);
        place(world, player(world, 180), tentStack(0));
        assertTrue(at(world, 1, 63, -4).method_11654(TentRoofBlock.IS_FLOOR));
        class_2338 wall = new class_2338(4, 64, -4);
        // The player replaces one wall dummy with stone before the core goes.
        world.method_8501(wall, STONE);
        world.method_8501(CORE, STONE);
        assertTrue(at(world, 1, 63, -4).method_26215());
        assertEquals(STONE, world.method_8320(wall));
        // Every dummy, floor included, is cleared; only the player's stone survives.
        for (class_2338 p : tent.computeRoofPositions(CORE, SOUTH)) assertTrue(p.equals(wall) || world.method_8320(p).method_26215());
    }

    @Test
    void refinedDummyStates() {
        // Each check pairs a template offset and a facing with the variant refineDummyState must
        // return.
        assertTrue(refined(1, 0, 0, NORTH).method_11654(TentRoofBlock.FLAT));
        assertTrue(refined(1, -4, -4, EAST).method_11654(TentRoofBlock.IS_DOOR_FRAME));
        assertEquals(EAST, refined(1, -4, -4, EAST).method_11654(TentRoofBlock.FACING));
        class_2680 window = refined(4, -3, 0, SOUTH);
        assertTrue(window.method_11654(TentRoofBlock.IS_WINDOW) && window.method_11654(TentRoofBlock.IS_WALL));
        assertEquals(class_2350.field_11039, window.method_11654(TentRoofBlock.FACING));
        assertTrue(refined(3, -4, 2, NORTH).method_11654(TentRoofBlock.IS_PILLAR));
        // The same template offset can resolve to different flags depending on the facing, so the
        // facing is checked alongside the offset.
        assertEquals(NORTH, refined(-4, -4, 1, EAST).method_11654(TentRoofBlock.FACING));
        assertFalse(refined(3, -4, 3, NORTH).method_11654(TentRoofBlock.IS_WALL));
    }

    @Test
    void tentStateSurvivesSaveLoadAndReachesClients() {
        class_1937 world = world();
        CobblemonTentBlockEntity saved = tentAt(world);
        saved.setColor(0x2A2A2A);
        saved.setOpen(true);
        saved.setWindowOpen(true);
        CobblemonTentBlockEntity loaded = new CobblemonTentBlockEntity(CORE, null);
        // A round trip through the saved data written by method_38244 and read by method_58690.
        loaded.method_58690(saved.method_38244(world.method_30349()), world.method_30349());
        assertEquals(List.of(0x2A2A2A, true, true), List.of(loaded.getColor(), loaded.isOpen(), loaded.isWindowOpen()));
        // The same three keys must appear in the chunk data and in the update packet, so clients
        // see the colour, door and window.
        for (class_2487 tag : List.of(saved.method_16887(null), ((class_2622) saved.method_38235()).method_11290())) {
            assertEquals(List.of(0x2A2A2A, true, true), List.of(tag.method_10550("TentColor"), tag.method_10577("IsOpen"), tag.method_10577("WindowOpen")));
        }
    }

    @Test
    void animationsFollowTheDoorAndWindow() {
        CobblemonTentBlockEntity be = tentAt(world());
        be.setOpen(true);
        render(be, new ArrayList<>());
        // With the door open and the window closed, both controllers settle into their idle loops.
        assertEquals(RawAnimation.begin().thenLoop("animation.model.idleopen"), playing(be, "door_controller"));
        assertEquals(RawAnimation.begin().thenLoop("animation.model.windowcloseidle"), playing(be, "window_controller"));
        be.setOpen(false);
        be.setWindowOpen(true);
        render(be, new ArrayList<>());
        render(be, new ArrayList<>());
        // After closing, the door plays its close animation before looping on the closed idle; the
        // window does the same on opening.
        assertEquals(RawAnimation.begin().thenPlay("animation.model.close").thenLoop("animation.model.idleclosed"), playing(be, "door_controller"));
        assertEquals(RawAnimation.begin().thenPlay("animation.model.windowopen").thenLoop("animation.model.windowopenidle"), playing(be, "window_controller"));
    }

    @Test
    void tooltipShowsTheColourMaskedTo24Bits() {
        List<class_2561> tooltip = new ArrayList<>();
        // The stored colour has an alpha byte, which the tooltip drops: 0xFF336699 shows as
        // #336699.
        item.method_7851(tentStack(0xFF336699), null, tooltip, null);
        item.method_7851(new class_1799(item), null, tooltip, null);
        assertEquals("\u2588 Tent Color: #336699", tooltip.get(0).getString());
        assertEquals(0x336699, tooltip.get(0).method_10866().method_10973().method_27716());
        // A stack without TentColor shows the default #DDDDDD.
        assertEquals("\u2588 Tent Color: #DDDDDD", tooltip.get(1).getString());
    }

    @Test
    void itemRendererColoursTheFabricBone() {
        GeoRenderProvider[] provider = new GeoRenderProvider[1];
        item.createGeoRenderer(p -> provider[0] = p);
        List<Integer> colours = new ArrayList<>();
        for (class_1799 stack : List.of(tentStack(0x48D93A), new class_1799(item))) {
            // The buffer lambda records the colour each bone is drawn with.
            provider[0].getGeoItemRenderer().method_3166(stack, class_811.field_4317, new class_4587(), layer -> argb -> { colours.add(argb); return null; }, 0, 0);
        }
        // Each render records untinted white first, then the fabric tint: green for the dyed stack
        // and the default grey for the plain one.
        assertEquals(List.of(0xFFFFFFFF, 0xFF48D93A, 0xFFFFFFFF, 0xFFDDDDDD), colours);
    }

    @Test
    void blockRendererColoursTheFabricBone() {
        CobblemonTentBlockEntity be = tentAt(world());
        be.setColor(0xD93A9C);
        List<Integer> colours = new ArrayList<>();
        render(be, colours);
        // The stored 0xD93A9C reaches the fabric with full alpha.
        assertEquals(List.of(0xFFFFFFFF, 0xFFD93A9C), colours);
    }

    // --- The host's part ---

    static <T, V extends T> V register(class_2378<T> registry, String path, V entry) {
        // Every test entry goes under the "test" namespace, apart from the mod's own ids.
        return class_2378.method_10230(registry, class_2960.method_60655("test", path), entry);
    }

    static class_2960 modId(String path) { return class_2960.method_60655("cobblemontents", path); }

    static class_1937 world() {
        // Stone is laid at y = 63 over a square from -20 to 20 on x and z, which covers every
        // candidate tent spot.
        class_1937 world = new class_1937(false);
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) world.method_8501(new class_2338(x, 63, z), STONE);
        }
        return world;
    }

    static class_2680 at(class_1937 world, int x, int y, int z) { return world.method_8320(new class_2338(x, y, z)); }

    static class_1657 player(class_1937 world, float yaw) {
        class_1657 player = new class_1657(world) {};
        // The player stands on the stone at the block centre with pitch 0; only the yaw changes
        // between tests.
        player.method_5808(0.5, 64, 0.5, yaw, 0);
        return player;
    }

    static class_1799 tentStack(int color) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("TentColor", color);
        class_1799 stack = new class_1799(item);
        // With no other keys in the custom data, placement builds an empty tent in the given
        // colour.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    static class_2487 customData(class_1799 stack) { return stack.method_57824(class_9334.field_49628).method_57461(); }

    static class_1269 place(class_1937 world, class_1657 player, class_1799 stack) {
        // Every placement uses the main hand and clicks through HIT.
        return item.method_7712(new class_1750(world, player, class_1268.field_5808, stack, HIT));
    }

    static class_1937 placedTent() {
        class_1937 world = world();
        place(world, player(world, 180), tentStack(0x3A5CD9));
        return world;
    }

    static CobblemonTentBlockEntity tentAt(class_1937 world) {
        // When CORE is empty this places a bare core with no roof, which is enough for the block
        // entity tests.
        if (!world.method_8320(CORE).method_27852(tent)) world.method_8501(CORE, tent.method_9564());
        return (CobblemonTentBlockEntity) world.method_8321(CORE);
    }

    static class_9062 dye(class_1937 world, class_1657 player, class_1799 stack) {
        return tent.method_55765(stack, world.method_8320(CORE), world, CORE, player, class_1268.field_5808, HIT);
    }

    static class_2680 refined(int x, int y, int z, class_2350 facing) {
        // refineDummyState and getDummyRoofState are protected; they can be reached here because
        // the test shares their package.
        return tent.refineDummyState(tent.getDummyRoofState(), new class_2338(x, y, z), facing);
    }

    /** A placed tent with a crate (contents 7, facing east) and a critter (yaw 30) inside. */
    static class_1937 furnishedTent() {
        class_1937 world = placedTent();
        // (-1, 64, -5) is an interior cell of the south-facing tent placed by placedTent.
        world.method_8501(new class_2338(-1, 64, -5), crate.method_9564().method_11657(MyGeoBlock.FACING, EAST));
        ((Crate) world.method_8321(new class_2338(-1, 64, -5))).contents = 7;
        class_1309 animal = critter.method_5883(world);
        animal.method_5808(1.5, 64, -2.5, 30, 0);
        world.method_8649(animal);
        return world;
    }

    /** Breaks the core with a player inside, who stays; returns the dropped stack. */
    static class_1799 breakTent(class_1937 world) {
        class_1657 player = player(world, 180);
        world.method_8649(player);
        // The before-break hook packs the tent first; removing CORE afterwards triggers
        // method_9536, as a real break would.
        tent.method_9576(world, CORE, world.method_8320(CORE), player);
        world.method_8650(CORE, false);
        assertTrue(world.entities.contains(player));
        // The dropped stack is found among the item entities; the test fails if nothing was
        // dropped.
        return world.entities.stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    static void render(CobblemonTentBlockEntity be, List<Integer> colours) {
        class_5614<CobblemonTentBlockEntity> factory = (class_5614<CobblemonTentBlockEntity>) BlockEntityRendererRegistry.FACTORIES.get(ModBlockEntities.COBBLEMON_TENT_BLOCK_ENTITY);
        // The renderer comes from the registered factory, so these tests also cover the client's
        // registration.
        factory.create(new class_5614.class_5615()).method_3569(be, 0, new class_4587(), layer -> argb -> { colours.add(argb); return null; }, 0, 0);
    }

    static RawAnimation playing(CobblemonTentBlockEntity be, String controller) {
        return be.getAnimatableInstanceCache().getManagerForId(CORE.hashCode()).getAnimationControllers().get(controller).getCurrentRawAnimation();
    }

    /** A block with a facing and a block entity that keeps a number, like a chest. */
    static class CrateBlock extends class_2248 implements class_2343 {
        CrateBlock() { super(class_4970.class_2251.method_9637()); }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(MyGeoBlock.FACING); }

        @Override
        protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
            // Turning the state is what lets a restored crate follow the tent's rotation.
            return state.method_11657(MyGeoBlock.FACING, rotation.method_10503(state.method_11654(MyGeoBlock.FACING)));
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) { return new Crate(pos, state); }
    }

    static class Crate extends class_2586 {
        int contents;

        /**
         * A null block entity type is enough for a block entity that only stores and reads back
         * Contents.
         */
        Crate(class_2338 pos, class_2680 state) { super(null, pos, state); }

        @Override
        protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) { nbt.method_10569("Contents", contents); }

        @Override
        protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) { contents = nbt.method_10550("Contents"); }
    }
}
