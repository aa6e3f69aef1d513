// Stand-in for the game's entity status packet.
package net.minecraft;

public record class_2663(int entityId, byte method_11470) {
    /**
     * The id is a list index here, so an unknown id throws where the game gives null.
     */
    public class_746 method_11469(class_638 world) {
        return world.entities().get(entityId);
    }
}
