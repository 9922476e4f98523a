package net.caltaro.cobblemontents.tent.util;

/**
 * Tent colours for the apricorns. Each matches the tent of the same colour in the creative tab.
 */
public class ApricornColors {

    /**
     * Takes an item id path such as "red_apricorn". A name without a known colour word gives the
     * light grey default.
     */
    public static int getColorFromItemName(String itemName) {
        if (itemName.contains("red")) return 0xD93A3A;
        if (itemName.contains("blue")) return 0x3A5CD9;
        if (itemName.contains("yellow")) return 0xD9C63A;
        if (itemName.contains("green")) return 0x48D93A;
        if (itemName.contains("pink")) return 0xD93A9C;
        if (itemName.contains("black")) return 0x2A2A2A;
        if (itemName.contains("white")) return 0xEEEEEE;
        return 0xDDDDDD;
    }
}
