/*
 * Interface through which the holder asks an installed implementation whether a chunk in a given
 * level is contested by a war.
 */
package dev.customclaims.api.war;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/**
 * Bridge used to ask whether a chunk is currently contested by a war.
 *
 * <p>Implementations are registered via
 * {@link WarfareBridgeHolder#register(IWarfareBridge)}.</p>
 */
public interface IWarfareBridge {
    boolean isContestedWarChunk(ServerLevel level, ChunkPos chunkPos);
}
