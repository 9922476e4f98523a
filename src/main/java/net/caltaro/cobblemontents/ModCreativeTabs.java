/*
 * Registers the mod's creative tab. Its icon is a plain tent item and its contents are one tent
 * stack per entry in APRICORN_HEX, seven in all. Each stack is tagged with its color under
 * TentColor. The client tint provider and the item renderer read that same key, so each tab entry
 * shows its own color.
 */
package net.caltaro.cobblemontents;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ModCreativeTabs {

    // Apricorn colors, one tent per color in the tab
    private static final int[] APRICORN_HEX = new int[] {
            0xD93A3A, // Red
            0x3A5CD9, // Blue
            0xD9C63A, // Yellow
            0x48D93A, // Green
            0xD93A9C, // Pink
            0x2A2A2A, // Black
            0xEEEEEE  // White
    };

    /**
     * Registration happens in this field's static initializer, so the tab is registered as soon as
     * the class loads. The title uses a translation key, not literal text.
     */
    public static final class_1761 COBBLEMONTENTS_TAB = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(CobblemonTents.MOD_ID, "cobblemontents_tab"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.COBBLEMON_TENT))
                    .method_47321(class_2561.method_43471("itemGroup.cobblemontents.cobblemontents_tab"))
                    .method_47317((displayContext, entries) -> {
                        // Each color gets a fresh stack and compound, so entries share no data.
                        // Adding or removing an array element changes the number of tab entries
                        // with it.
                        for (int colorHex : APRICORN_HEX) {
                            class_1799 stack = new class_1799(ModItems.COBBLEMON_TENT);
                            class_2487 nbt = new class_2487();
                            nbt.method_10569("TentColor", colorHex);
                            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                            entries.method_45420(stack);
                        }
                    })
                    .method_47324()
    );

    /**
     * Empty on purpose: calling it only forces this class to load, which registers COBBLEMONTENTS_TAB.
     */
    public static void register() {

    }
}
