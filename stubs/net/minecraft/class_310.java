// Stand-in for the game's client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /**
     * Set here; the game's starts null.
     */
    public class_746 field_1724 = new class_746();
    public class_638 field_1687 = new class_638(new ArrayList<>(List.of(field_1724)));
    public class_636 field_1761 = new class_636();

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
