/*
 * Keeps one replaceable warfare bridge in a volatile field and forwards chunk queries to it,
 * answering false until a bridge is registered.
 */
package dev.customclaims.api.war;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

/**
 * Thread-safe holder for the active warfare bridge.
 */
public final class WarfareBridgeHolder {
    private static volatile IWarfareBridge bridge = (level, chunkPos) -> false;

    private WarfareBridgeHolder() {
    }

    public static void register(IWarfareBridge newBridge) {
        // A null argument is ignored, so the current bridge stays in place.
        if (newBridge != null) {
            bridge = newBridge;
        }
    }

    public static boolean isContestedWarChunk(ServerLevel level, ChunkPos chunkPos) {
        IWarfareBridge current = bridge;
        return current != null && current.isContestedWarChunk(level, chunkPos);
    }
}
