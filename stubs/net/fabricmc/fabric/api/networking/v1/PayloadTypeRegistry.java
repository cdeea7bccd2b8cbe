// Stand-in for Fabric's play payload type registries: each payload id with its codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> CLIENTBOUND = new PayloadTypeRegistry<>(), SERVERBOUND = new PayloadTypeRegistry<>();
    final Map<Object, StreamCodec<?, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> clientboundPlay() { return CLIENTBOUND; }
    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() { return SERVERBOUND; }

    public <T extends CustomPacketPayload> PayloadTypeRegistry<B> register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        codecs.put(type.id(), codec);
        // Clientbound ids also go into the shared channel set that each new connection copies, in
        // place of Fabric's per-client channel negotiation.
        if (this == CLIENTBOUND) ServerGamePacketListenerImpl.MOD_CHANNELS.add(type.id());
        return this;
    }
}
