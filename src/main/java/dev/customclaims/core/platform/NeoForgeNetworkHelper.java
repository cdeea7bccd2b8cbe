/*
 * Implements the network helper contract on NeoForge by handing each call to NeoForge's network
 * registry or packet distributors, with a null argument giving false or doing nothing rather than
 * reaching NeoForge.
 */
package dev.customclaims.core.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class NeoForgeNetworkHelper implements INetworkHelper {

    @Override
    public boolean canSendToPlayer(ServerPlayer player, String channelId) {
        if (player == null || channelId == null) return false;
        // The channel string is parsed with Minecraft's namespace:path identifier rules before
        // lookup.
        Identifier id = Identifier.parse(channelId);
        // Asks whether this player's connection negotiated the channel, so callers can skip
        // payloads the client could not decode.
        return NetworkRegistry.hasChannel(player.connection, id);
    }

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == null || payload == null) return;
        PacketDistributor.sendToPlayer(player, payload);
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        if (payload == null) return;
        // Goes through the client-side distributor, so it only makes sense on the client.
        ClientPacketDistributor.sendToServer(payload);
    }
}
