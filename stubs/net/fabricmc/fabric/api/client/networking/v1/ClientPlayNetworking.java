// Stand-in for Fabric's client play networking: the local player's payload reaches the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        ServerPlayNetworking.receive((ServerPlayer) Minecraft.getInstance().player, payload);
    }
}
