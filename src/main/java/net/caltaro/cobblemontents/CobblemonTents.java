/*
 * Common-side entry point: logs a startup line, then calls each holder class's register so their
 * static fields get registered, blocks first, then items, block entities and the creative tab.
 */
package net.caltaro.cobblemontents;

import net.fabricmc.api.ModInitializer;
import net.caltaro.cobblemontents.block.ModBlockEntities;
import net.caltaro.cobblemontents.block.ModBlocks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CobblemonTents implements ModInitializer {
    public static final String MOD_ID = "cobblemontents";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public void onInitialize() {
        LOGGER.info("🏕️ CobblemonTents Initializing!");

        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        ModCreativeTabs.register();
    }
}
