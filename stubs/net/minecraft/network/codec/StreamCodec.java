// Stand-in for Minecraft's packet codec.
package net.minecraft.network.codec;

import io.netty.buffer.Unpooled;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.RegistryFriendlyByteBuf;

public interface StreamCodec<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    /** Stand-in's wire: encodes the value into fresh bytes and decodes it back, as the far side would. */
    @SuppressWarnings("unchecked")
    static <V> V overWire(StreamCodec<?, V> codec, Object value) {
        StreamCodec<RegistryFriendlyByteBuf, V> c = (StreamCodec<RegistryFriendlyByteBuf, V>) codec;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        c.encode(buf, (V) value);
        return c.decode(buf);
    }
}
