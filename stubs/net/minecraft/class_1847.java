// Stand-in for the game's potions.
package net.minecraft;

public class class_1847 {
    public static final class_1842 field_8993 = new class_1842("strong_strength");
    public static final class_1842 field_8966 = new class_1842("strong_swiftness");
    public static final class_1842 field_8980 = new class_1842("strong_healing");
    public static final class_1842 field_8973 = new class_1842("strong_harming");
}
