// Stand-in for the game under Fabric Loader: loads the mod, then runs typed commands.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.invoke.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.BiConsumer;

import com.google.gson.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class GameHost {
    private static final List<class_1842> POTIONS =
            List.of(class_1847.field_8993, class_1847.field_8966, class_1847.field_8980, class_1847.field_8973);

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String out = run(in.nextLine());
            if (out != null) System.out.println(out);
        }
    }

    public static void start() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement file : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(file.getAsString());
            // Only client mixins load here; Mixin also reads the common list.
            for (JsonElement name : config.getAsJsonArray("client")) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
                // Mixin classes are constructed and called here; real Mixin merges their code into
                // the target class instead.
                Object target = mixin.getConstructor().newInstance();
                for (Method m : mixin.getDeclaredMethods()) {
                    // Any method with these parameters becomes a head hook on onEntityStatus,
                    // whatever its annotations say; Mixin follows the annotations.
                    if (!Arrays.equals(m.getParameterTypes(), new Class<?>[] {class_2663.class, CallbackInfo.class})) continue;
                    m.setAccessible(true);
                    class_634.ON_ENTITY_STATUS_HEAD.add(MethodHandleProxies.asInterfaceInstance(BiConsumer.class,
                            MethodHandles.lookup().unreflect(m).bindTo(target)));
                }
            }
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    /** Runs the commands; returns what the last one prints if it is a tick. */
    public static String run(String... commands) {
        class_310 client = class_310.method_1551();
        class_634 handler = client.field_1724.field_3944;
        class_1661 inventory = client.field_1724.method_31548();
        String out = null;
        for (String command : commands) {
            String[] word = command.split(" ");
            out = null;
            switch (word[0]) {
                case "potion" -> inventory.hotbar[Integer.parseInt(word[1])] = new class_1799(class_1802.field_8436,
                        POTIONS.stream().filter(p -> p.name().equals(word[2])).findFirst().orElse(new class_1842(word[2])));
                case "status" -> handler.onEntityStatus(new class_2663(0, Byte.parseByte(word[1])));
                case "press" -> KeyBindingHelper.BINDINGS.forEach(key -> key.presses += key.code == word[1].charAt(0) ? 1 : 0);
                case "tick" -> {
                    handler.sentSlots.clear();
                    client.field_1761.thrown.clear();
                    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client));
                    out = "slot " + inventory.field_7545 + " sent " + handler.sentSlots + " thrown " + client.field_1761.thrown;
                }
            }
        }
        return out;
    }

    private static JsonObject read(String file) {
        return new JsonParser().parse(new InputStreamReader(GameHost.class.getResourceAsStream("/" + file))).getAsJsonObject();
    }
}
