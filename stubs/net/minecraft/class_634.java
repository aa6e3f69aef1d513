// Stand-in for the game's network handler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_634 {
    public static final List<BiConsumer<class_2663, CallbackInfo>> ON_ENTITY_STATUS_HEAD = new ArrayList<>();
    public final List<Integer> sentSlots = new ArrayList<>();

    public void method_2883(class_2868 packet) {
        sentSlots.add(packet.slot());
    }

    public void onEntityStatus(class_2663 packet) {
        // Only the hooks run; the game then applies the status itself.
        ON_ENTITY_STATUS_HEAD.forEach(injector -> injector.accept(packet, new CallbackInfo("onEntityStatus", false)));
    }
}
