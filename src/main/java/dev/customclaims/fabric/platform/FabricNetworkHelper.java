/*
 * Implements the network helper contract on Fabric through its play networking, with a null
 * argument giving false or doing nothing.
 */
package dev.customclaims.fabric.platform;

import dev.customclaims.core.platform.INetworkHelper;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class FabricNetworkHelper implements INetworkHelper {

    @Override
    public boolean canSendToPlayer(ServerPlayer player, String channelId) {
        if (player == null || channelId == null) return false;
        return ServerPlayNetworking.canSend(player, Identifier.parse(channelId));
    }

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == null || payload == null) return;
        ServerPlayNetworking.send(player, payload);
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        if (payload == null) return;
        ClientPlayNetworking.send(payload);
    }
}
