/*
 * Runs the mod inside the GameHost stub and checks its key binding, totem-pop recording, and R-key
 * swap and recovery from each tick's printed slot, sent packets and thrown potions. Tests share
 * one client, so each starts with an empty hotbar, slot 8 selected and no recorded pop.
 */
package net.rentetix;

import static net.fabricmc.loader.GameHost.run;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.GameHost;
import net.minecraft.*;
import org.junit.*;

public class RenteTixClientTest {
    private static final class_310 CLIENT = class_310.method_1551();

    @BeforeClass
    public static void start() throws Exception {
        GameHost.start();
    }

    @Before
    public void clear() {
        Arrays.fill(CLIENT.field_1724.method_31548().hotbar, null);
        CLIENT.field_1724.method_31548().field_7545 = 8;
        RenteTixClient.lastTotemPopTime = -1;
    }

    @Test
    public void loadRegistersSwapPotionKey() {
        assertEquals("key.rentetix.swap_potion", KeyBindingHelper.BINDINGS.get(0).translationKey);
    }

    @Test
    public void totemPopIsRecordedForStatus35AboutThePlayerOnly() {
        // Entity 1 is not the player, so its status 35 must not be recorded; the status commands
        // target entity 0, the player.
        CLIENT.field_1687.entities().add(new class_746());
        CLIENT.field_1724.field_3944.onEntityStatus(new class_2663(1, (byte) 35));
        run("status 34");
        assertEquals(-1, RenteTixClient.lastTotemPopTime);
        run("status 35");
        assertEquals(System.currentTimeMillis(), RenteTixClient.lastTotemPopTime, 1000);
    }

    @Test
    public void swapSelectsHighestHealingOrHarmingSplashPotion() {
        // Strong healing on a non-potion item, so slot 7 is never picked.
        CLIENT.field_1724.method_31548().hotbar[7] = new class_1799(new class_1792(), class_1847.field_8980);
        assertEquals("slot 4 sent [] thrown []", run("potion 1 strong_healing", "potion 4 strong_harming", "press R", "tick"));
        // Over 5 seconds since the pop, R still just swaps; once no eligible potion is left, the
        // selection stays where it was.
        RenteTixClient.lastTotemPopTime = System.currentTimeMillis() - 5001;
        assertEquals("slot 1 sent [] thrown []", run("potion 4 water", "press R", "tick"));
        assertEquals("slot 1 sent [] thrown []", run("potion 1 water", "press R", "tick"));
    }

    @Test
    public void recoveryThrowsOneFoundPotionATickThenRestoresSlot() {
        run("potion 0 strong_healing", "potion 2 strong_strength", "potion 3 strong_healing",
                "potion 5 strong_strength", "status 35", "press R");
        // One potion per tick: slot 2, then 0, then 3, and the last tick reselects slot 8; slot
        // 5's strength is never thrown.
        assertEquals("slot 2 sent [2] thrown [strong_strength]", run("tick"));
        assertEquals("slot 0 sent [0] thrown [strong_healing]", run("tick"));
        assertEquals("slot 8 sent [3, 8] thrown [strong_healing]", run("tick"));
        assertEquals("slot 1 sent [] thrown []", run("potion 1 strong_healing", "press R", "tick"));
    }
}
