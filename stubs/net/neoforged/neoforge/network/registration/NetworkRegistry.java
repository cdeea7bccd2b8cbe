// Stand-in for NeoForge's network registry: channel checks, and the in-process wire for payloads.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Payloads never leave the process here, and the handler runs inside the sending call, unlike
 * NeoForge, which sends them over the connection.
 */
public class NetworkRegistry {
    public record Entry(StreamCodec<?, ?> codec, IPayloadHandler<?> handler) {}

    static final Map<Object, Entry> TO_CLIENT = new HashMap<>();
    static final Map<Object, Entry> TO_SERVER = new HashMap<>();

    public static boolean hasChannel(ServerGamePacketListenerImpl listener, Identifier id) {
        return listener != null && listener.channels.contains(id);
    }

    /** Encodes and decodes the payload; the handler runs when that end is in this process. */
    @SuppressWarnings("unchecked")
    public static void deliver(boolean toClient, CustomPacketPayload payload, Player player, boolean handle) {
        Entry entry = (toClient ? TO_CLIENT : TO_SERVER).get(payload.type().id());
        if (entry == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        Object decoded = StreamCodec.overWire(entry.codec(), payload);
        if (handle) ((IPayloadHandler<Object>) entry.handler()).handle(decoded, () -> player);
    }
}
