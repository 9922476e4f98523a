// Stand-in for Minecraft's NbtCompound. As in Minecraft, a missing key reads as 0, "" or empty.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) { entries.put(key, value); }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }
    public void method_10567(String key, byte value) { entries.put(key, value); }
    public void method_10549(String key, double value) { entries.put(key, value); }
    public void method_10539(String key, int[] value) { entries.put(key, value); }
    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element) instanceof class_2520 old ? old : null; }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }
    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }
    public byte method_10571(String key) { return entries.get(key) instanceof Number n ? n.byteValue() : 0; }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public double method_10574(String key) { return entries.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public int[] method_10561(String key) { return entries.get(key) instanceof int[] a ? a : new int[0]; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && list.stream().allMatch(e -> e.method_10711() == type) ? list : new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key,
                value instanceof class_2520 e ? e.method_10707() : value instanceof int[] a ? a.clone() : value));
        return copy;
    }

    public class_2520 method_10707() { return method_10553(); }
    public byte method_10711() { return field_33260; }
}
