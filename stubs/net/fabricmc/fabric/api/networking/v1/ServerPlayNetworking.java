// Stand-in for Fabric's server play networking: global receivers by payload type, and sends to players.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Object, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {}

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static boolean canSend(ServerPlayer player, Identifier id) { return player.connection.channels.contains(id); }

    /** Encodes the payload for the player's client; no client receiver runs on a Fabric server. */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        PayloadTypeRegistry.overWire(PayloadTypeRegistry.clientboundPlay(), payload);
    }

    /** Stand-in's wire from a client: decodes the payload and hands it to its global receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(ServerPlayer sender, CustomPacketPayload payload) {
        Object decoded = PayloadTypeRegistry.overWire(PayloadTypeRegistry.serverboundPlay(), payload);
        PlayPayloadHandler<CustomPacketPayload> handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
        if (handler != null) handler.receive((CustomPacketPayload) decoded, new Context(sender));
    }
}
