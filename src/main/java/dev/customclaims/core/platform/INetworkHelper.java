/*
 * Loader-neutral network calls: check whether a player can receive a named channel, then send
 * payloads to a player or to the server.
 */
package dev.customclaims.core.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Loader-agnostic network abstraction for packet checks and delivery.
 */
public interface INetworkHelper {
    boolean canSendToPlayer(ServerPlayer player, String channel);

    void sendToPlayer(ServerPlayer player, CustomPacketPayload payload);

    void sendToServer(CustomPacketPayload payload);
}
