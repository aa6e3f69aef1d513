// Stand-in for the game's client world.
package net.minecraft;

import java.util.List;

public record class_638(List<class_746> entities) {
}
