// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    final String content;
    class_2583 style = class_2583.field_24360;
    final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content) { this.content = content; }
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
    /**
     * Treats every formatting as a colour, whereas Minecraft's formatted also applies bold, italic
     * and similar styles.
     */
    public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_10977(formatting)); }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_2583 method_10866() { return style; }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(content);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
