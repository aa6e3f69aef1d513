// Stand-in for the game's item stack.
package net.minecraft;

/**
 * Stacks are equal by value here, unlike the game's stacks, which compare by identity.
 */
public record class_1799(class_1792 method_7909, class_1842 potion) {
}
