/*
 * Registers a key that, on each press, either selects a hotbar potion or, if the press comes
 * within 5000 ms of a recorded totem pop, queues several hotbar potion slots to be used one per
 * client tick. The network mixin sets the shared timestamp lastTotemPopTime, the key handler reads
 * it and startRecoverySequence clears it. recoveryQueue and originalSlot carry state across ticks:
 * the tick callback drains one slot per tick and restores the previously selected slot once the
 * queue empties.
 */
package net.rentetix;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2868;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class RenteTixClient implements ClientModInitializer {
    private static class_304 swapPotionKey;
    /**
     * Stays at -1 while no pop is pending.
     */
    public static long lastTotemPopTime = -1;
    /**
     * Hotbar indices 0 to 8 still waiting to be used, in queue order.
     */
    private final Queue<Integer> recoveryQueue = new LinkedList<>();
    /**
     * Slot selected when the sequence began; -1 means nothing to restore.
     */
    private int originalSlot = -1;

    @Override
    public void onInitializeClient() {
        swapPotionKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.rentetix.swap_potion",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "SampleRenteTix"
        ));

        // Key presses are drained before the queue is polled, so a sequence started this tick
        // throws its first potion in the same tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Key logic
            while (swapPotionKey.method_1436()) {
                long currentTime = System.currentTimeMillis();
                // Example: a pop at 10000 ms and a press at 14500 ms gives 4500, which is within
                // the window, so recovery runs; a press at 15001 ms falls through to the swap.
                if (lastTotemPopTime != -1 && (currentTime - lastTotemPopTime) <= 5000) {
                    startRecoverySequence(client);
                } else {
                    swapToLastPotion(client);
                }
            }

            // Execution logic
            if (!recoveryQueue.isEmpty()) {
                // Only one slot is taken per tick, so a full sequence of four entries spans four
                // ticks.
                int slot = recoveryQueue.poll();
                throwPotionFromHotbar(client, slot);

                if (recoveryQueue.isEmpty()) {
                    restoreOriginalSlot(client);
                }
            }
        });
    }

    private void swapToLastPotion(class_310 client) {
        if (client.field_1724 == null) return;
        class_1661 inventory = client.field_1724.method_31548();
        int bestSlot = -1;

        // Later matches overwrite earlier ones, so with valid potions in slots 2 and 6 the result
        // is 6.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (isValidPotion(stack)) bestSlot = i;
        }

        if (bestSlot != -1) {
            if (inventory.field_7545 == bestSlot) return;
            inventory.field_7545 = bestSlot;
        }
    }

    private void startRecoverySequence(class_310 client) {
        if (client.field_1724 == null) return;

        // Reset
        lastTotemPopTime = -1; // Prevent looping
        // Any slots still pending from an earlier sequence are dropped.
        recoveryQueue.clear();
        originalSlot = client.field_1724.method_31548().field_7545;

        class_1661 inventory = client.field_1724.method_31548();
        // Shared across the calls so the two healing lookups land on different slots; a potion
        // that is not found is skipped, leaving fewer entries.
        List<Integer> usedSlots = new ArrayList<>();

        // 1 x Strength
        findAndQueue(inventory, class_1847.field_8993, usedSlots);
        // 1 x Swiftness
        findAndQueue(inventory, class_1847.field_8966, usedSlots);
        // 2 x Healing
        findAndQueue(inventory, class_1847.field_8980, usedSlots);
        findAndQueue(inventory, class_1847.field_8980, usedSlots);
    }

    private void findAndQueue(class_1661 inv, class_1842 potion, List<Integer> used) {
        int slot = findPotionSlotInHotbar(inv, potion, used);
        if (slot != -1) {
            recoveryQueue.add(slot);
            used.add(slot);
        }
    }

    private void throwPotionFromHotbar(class_310 client, int slot) {
        if (client.field_1724 == null || client.field_1761 == null) return;

        // The local selection and the slot packet use the same index, so the use call below acts
        // on that slot.
        client.field_1724.method_31548().field_7545 = slot;
        client.field_1724.field_3944.method_2883(new class_2868(slot));
        client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
    }

    private void restoreOriginalSlot(class_310 client) {
        if (client.field_1724 == null || originalSlot == -1) return;

        client.field_1724.method_31548().field_7545 = originalSlot;
        client.field_1724.field_3944.method_2883(new class_2868(originalSlot));
        // Cleared so a later call does nothing until a new sequence saves a slot.
        originalSlot = -1;
    }

    /**
     * Returns the lowest slot that is not excluded and holds the potion item with the target
     * potion, or -1.
     */
    private int findPotionSlotInHotbar(class_1661 inv, class_1842 target, List<Integer> exclude) {
        for(int i = 0; i < 9; i++) {
            if (exclude.contains(i)) continue;
            class_1799 s = inv.method_5438(i);
            if(s.method_7909() == class_1802.field_8436 && class_1844.method_8063(s) == target) return i;
        }
        return -1;
    }

    private boolean isValidPotion(class_1799 stack) {
        if (stack.method_7909() != class_1802.field_8436) return false;
        return class_1844.method_8063(stack) == class_1847.field_8980 ||
                class_1844.method_8063(stack) == class_1847.field_8973;
    }
}
