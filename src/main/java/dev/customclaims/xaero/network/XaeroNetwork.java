/* NeoForge payload registration: markers to the client, war starts to the server. */
package dev.customclaims.xaero.network;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class XaeroNetwork {
    private XaeroNetwork() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The version string given here is what client and server compare when agreeing on these
        // payloads.
        PayloadRegistrar registrar = event.registrar("1");
        // The client handler ignores the context and passes the payload straight to handle.
        registrar.playToClient(ClientboundWarMarkersPayload.TYPE, ClientboundWarMarkersPayload.STREAM_CODEC,
                (payload, context) -> ClientboundWarMarkersPayload.handle(payload));
        registrar.playToServer(ServerboundStartWarAtPayload.TYPE, ServerboundStartWarAtPayload.STREAM_CODEC,
                (payload, context) -> {
                    // Only a server player can start a war; for any other context player the
                    // packet does nothing.
                    if (context.player() instanceof ServerPlayer player) ServerboundStartWarAtPayload.handle(payload, player);
                });
    }
}
