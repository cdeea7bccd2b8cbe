// Stand-in for Fabric's server play networking: global receivers by payload type, and sends to players.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Object, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {}

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), (PlayPayloadHandler<CustomPacketPayload>) handler) == null;
    }

    public static boolean canSend(ServerPlayer player, Identifier id) { return player.connection.channels.contains(id); }

    /** Encodes and decodes the payload for the player's client; a Fabric server runs no client receiver. */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec.overWire(PayloadTypeRegistry.clientboundPlay().codecs.get(payload.type().id()), payload);
    }

    /** Stand-in's wire from a client: decodes the payload and hands it to its global receiver. */
    public static void receive(ServerPlayer sender, CustomPacketPayload payload) {
        Object decoded = StreamCodec.overWire(PayloadTypeRegistry.serverboundPlay().codecs.get(payload.type().id()), payload);
        RECEIVERS.get(payload.type().id()).receive((CustomPacketPayload) decoded, new Context(sender));
    }
}
