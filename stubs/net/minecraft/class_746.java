// Stand-in for the game's client player.
package net.minecraft;

public class class_746 {
    public final class_634 field_3944 = new class_634();
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }
}
