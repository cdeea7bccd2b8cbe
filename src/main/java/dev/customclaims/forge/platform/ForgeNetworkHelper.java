/*
 * Forge network helper built on a single SimpleChannel. registerPackets must run before any send
 * and assigns each payload class a numeric discriminator in registration order, so client and
 * server must register in the same order. Incoming packets are handled on the main game thread;
 * outgoing sends silently skip null players or payloads.
 */
package dev.customclaims.forge.platform;

import dev.customclaims.core.platform.INetworkHelper;
import dev.customclaims.xaero.network.ClientboundWarMarkersPayload;
import dev.customclaims.xaero.network.ServerboundStartWarAtPayload;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ForgeNetworkHelper implements INetworkHelper {

    /**
     * Used both as the advertised version and for the accept checks on client and server, so a
     * peer reporting a different string is refused by the channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("customclaims_xaero", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void registerPackets() {
        // The first registration gets 0 and the second gets 1; reordering the builders changes the
        // ids sent on the wire.
        int id = 0;

        // Servidor -> Cliente : sync de marcadores de guerra
        CHANNEL.messageBuilder(ClientboundWarMarkersPayload.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ClientboundWarMarkersPayload::read)
                .encoder(ClientboundWarMarkersPayload::write)
                .consumerMainThread((msg, ctxSupplier) -> {
                    ClientboundWarMarkersPayload.handle(msg);
                    // Marking the packet handled is needed even though the handler returns
                    // normally.
                    ctxSupplier.get().setPacketHandled(true);
                })
                .add();

        // Cliente -> Servidor : START_WAR_AT
        CHANNEL.messageBuilder(ServerboundStartWarAtPayload.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(ServerboundStartWarAtPayload::read)
                .encoder(ServerboundStartWarAtPayload::write)
                .consumerMainThread((msg, ctxSupplier) -> {
                    // getSender is null when the packet did not arrive from a player connection;
                    // such packets are dropped but still marked handled.
                    ServerPlayer sender = ctxSupplier.get().getSender();
                    if (sender != null) ServerboundStartWarAtPayload.handle(msg, sender);
                    ctxSupplier.get().setPacketHandled(true);
                })
                .add();
    }

    @Override
    public boolean canSendToPlayer(ServerPlayer player, String channelId) {
        // channelId is ignored; the answer is true only for a non-null player whose connection
        // is non-null.
        return player != null && player.connection != null;
    }

    @Override
    public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player != null && payload != null) {
            // The payload's runtime class must be one registered in registerPackets, or the
            // channel cannot encode it; PLAYER targets only this player's connection.
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
        }
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        if (payload != null) {
            // Null payloads are ignored rather than sent; as with sendToPlayer, only registered
            // payload classes can be encoded.
            CHANNEL.sendToServer(payload);
        }
    }
}
