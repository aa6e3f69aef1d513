// Stand-in for the game's interaction manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public final List<class_1842> thrown = new ArrayList<>();

    public void method_2919(class_746 player, class_1268 hand) {
        class_1661 inventory = player.method_31548();
        class_1799 stack = inventory.method_5438(inventory.field_7545);
        // Other items are ignored; the game uses them.
        if (stack.method_7909() != class_1802.field_8436) return;
        thrown.add(stack.potion());
        inventory.hotbar[inventory.field_7545] = null;
    }
}
