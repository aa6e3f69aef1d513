// Stand-in for the game's potion helper.
package net.minecraft;

public class class_1844 {
    /**
     * A stack without a potion gives null here, whereas the game gives its empty potion.
     */
    public static class_1842 method_8063(class_1799 stack) {
        return stack.potion();
    }
}
