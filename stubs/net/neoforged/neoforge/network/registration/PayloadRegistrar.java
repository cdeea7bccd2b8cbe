// Stand-in for NeoForge's payload registrar: records each codec and handler in NetworkRegistry.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(NetworkRegistry.TO_CLIENT, type, codec, handler);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
            CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(NetworkRegistry.TO_SERVER, type, codec, handler);
    }

    private PayloadRegistrar add(java.util.Map<Object, NetworkRegistry.Entry> map, CustomPacketPayload.Type<?> type,
                                 StreamCodec<?, ?> codec, IPayloadHandler<?> handler) {
        map.put(type.id(), new NetworkRegistry.Entry(codec, handler));
        // Registering here also adds the id to ServerGamePacketListenerImpl.MOD_CHANNELS; NeoForge
        // instead negotiates channels with each connecting client.
        ServerGamePacketListenerImpl.MOD_CHANNELS.add(type.id());
        return this;
    }
}
