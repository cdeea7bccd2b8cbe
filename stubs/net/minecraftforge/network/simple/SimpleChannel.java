// Stand-in for Forge's SimpleChannel: each message is encoded, decoded and handed to its consumer in this
// process; a message to a player is handled when that player is the local client's.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        deliver(message, null, target.target() == Minecraft.getInstance().player);
    }

    public void sendToServer(Object message) { deliver(message, (ServerPlayer) Minecraft.getInstance().player, true); }

    /** Stand-in's wire from a client: the sender's message reaches the server consumer. */
    public void receive(Object message, ServerPlayer sender) { deliver(message, sender, true); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(Object message, ServerPlayer sender, boolean handle) {
        MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
        if (builder == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        builder.encoder.accept((M) message, buf);
        M decoded = builder.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        if (handle) builder.consumer.accept(decoded, () -> context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }
    }
}
