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

/**
 * Everything runs in this process and within the send call, whereas Forge sends packets over a
 * connection and runs consumerMainThread handlers on the main thread.
 */
public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<Object>> messages = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        MessageBuilder<M> builder = new MessageBuilder<>();
        messages.put(type, (MessageBuilder<Object>) builder);
        return builder;
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        deliver(message, null, target.target() == Minecraft.getInstance().player);
    }

    public void sendToServer(Object message) { receive(message, (ServerPlayer) Minecraft.getInstance().player); }

    /** Stand-in's wire from a client: the sender's message reaches the server consumer. */
    public void receive(Object message, ServerPlayer sender) { deliver(message, sender, true); }

    private void deliver(Object message, ServerPlayer sender, boolean handle) {
        MessageBuilder<Object> m = messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        Object decoded = m.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        if (handle) m.consumer.accept(decoded, () -> context);
    }

    public static class MessageBuilder<M> {
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }
        public void add() {}
    }
}
