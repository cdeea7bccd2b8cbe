/* Server to client: the chunks of every active war's sector, for the map and the HUD. */
package dev.customclaims.xaero.network;

import dev.customclaims.xaero.client.ClientOverlayService;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Carries the sector chunks of all active wars in one list; on the wire it is an int count
 * followed by each marker's fields, so read and write must keep the same field order.
 */
public record ClientboundWarMarkersPayload(List<Marker> markers) implements CustomPacketPayload {
    /**
     * One chunk inside a war sector, with its level id, chunk coordinates and the attacking and
     * defending side names.
     */
    public record Marker(String levelId, int x, int z, String attacker, String defender) {}

    public static final Type<ClientboundWarMarkersPayload> TYPE = new Type<>(Identifier.parse("customclaims_xaero:war_markers"));
    public static final StreamCodec<FriendlyByteBuf, ClientboundWarMarkersPayload> STREAM_CODEC =
            CustomPacketPayload.codec(ClientboundWarMarkersPayload::write, ClientboundWarMarkersPayload::read);

    public static ClientboundWarMarkersPayload read(FriendlyByteBuf buf) {
        // A negative count from a malformed buffer makes the ArrayList constructor throw, so
        // decoding fails.
        int count = buf.readInt();
        List<Marker> markers = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Java evaluates these arguments left to right, so the reads run in the order write
            // used: level, x, z, attacker, defender.
            markers.add(new Marker(buf.readUtf(), buf.readInt(), buf.readInt(), buf.readUtf(), buf.readUtf()));
        }
        return new ClientboundWarMarkersPayload(markers);
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(markers.size());
        for (Marker m : markers) {
            buf.writeUtf(m.levelId()).writeInt(m.x()).writeInt(m.z()).writeUtf(m.attacker()).writeUtf(m.defender());
        }
    }

    /** Client side: hands the markers to the overlay. */
    public static void handle(ClientboundWarMarkersPayload payload) {
        // Runs on the client with the whole decoded list; the handler registered in XaeroNetwork
        // ignores the context.
        ClientOverlayService.setMarkers(payload.markers());
    }

    @Override
    public Type<ClientboundWarMarkersPayload> type() {
        return TYPE;
    }
}
