package net.rentetix.mixin;

import net.minecraft.class_2663;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.rentetix.RenteTixClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
    /**
     * Runs at HEAD, before the handler's own code. Only status 35 for the matching entity updates
     * the timestamp that RenteTixClient's key handler reads.
     */
    @Inject(method = "onEntityStatus", at = @At("HEAD"))
    private void onEntityStatus(class_2663 packet, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // 检查我方玩家
        if (client.field_1724 != null && packet.method_11469(client.field_1687) == client.field_1724) {
            // ID 35 = 不死图腾
            if (packet.method_11470() == 35) {
                // 记录当前系统时间
                RenteTixClient.lastTotemPopTime = System.currentTimeMillis();
            }
        }
    }
}
