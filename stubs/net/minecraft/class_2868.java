// Stand-in for the game's slot selection packet.
package net.minecraft;

public record class_2868(int slot) {
}
