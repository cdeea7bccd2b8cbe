/* Client to server: start a war on the chunk picked on the map, as /war start <chunkX> <chunkZ>. */
package dev.customclaims.xaero.network;

import dev.customclaims.war.command.WarCommand;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

/**
 * Sends only the two chunk coordinates; the level and the acting player come from the sending
 * player on the server.
 */
public record ServerboundStartWarAtPayload(int chunkX, int chunkZ) implements CustomPacketPayload {
    public static final Type<ServerboundStartWarAtPayload> TYPE = new Type<>(Identifier.parse("customclaims_xaero:start_war_at"));
    public static final StreamCodec<FriendlyByteBuf, ServerboundStartWarAtPayload> STREAM_CODEC =
            CustomPacketPayload.codec(ServerboundStartWarAtPayload::write, ServerboundStartWarAtPayload::read);

    public static ServerboundStartWarAtPayload read(FriendlyByteBuf buf) {
        // The first int read is chunkX and the second is chunkZ, the same order write uses.
        return new ServerboundStartWarAtPayload(buf.readInt(), buf.readInt());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(chunkX).writeInt(chunkZ);
    }

    public static void handle(ServerboundStartWarAtPayload payload, ServerPlayer player) {
        // Goes through the same start path as the chat command with the sender's own command
        // source, so the command's refusals and messages reach that player just as if they had
        // typed it.
        WarCommand.start(player.createCommandSourceStack(), new ChunkPos(payload.chunkX(), payload.chunkZ()));
    }

    @Override
    public Type<ServerboundStartWarAtPayload> type() {
        return TYPE;
    }
}
