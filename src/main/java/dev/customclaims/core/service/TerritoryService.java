/*
 * Reads and changes claims through the claims host's API. A side is the party a player belongs
 * to, or the player alone when in no party.
 */
package dev.customclaims.core.service;

import claimshost.api.ClaimsHostAPI;
import claimshost.api.Party;
import dev.customclaims.core.api.model.ChunkPosKey;
import dev.customclaims.core.api.model.ClaimSideId;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

public final class TerritoryService {

    public static String levelId(ServerLevel level) {
        return level.dimension().identifier().toString();
    }

    public Optional<ClaimSideId> getClaimOwnerSide(ServerLevel level, ChunkPos pos) {
        ClaimsHostAPI api = ClaimsHostAPI.get(level.getServer());
        return Optional.ofNullable(api.getClaimOwner(levelId(level), pos.x(), pos.z())).map(owner -> sideOf(api, owner));
    }

    public ClaimSideId getPlayerSide(ServerPlayer player) {
        return sideOf(ClaimsHostAPI.get(player.serverLevel().getServer()), player.getUUID());
    }

    private static ClaimSideId sideOf(ClaimsHostAPI api, UUID player) {
        Party party = api.getPartyOf(player);
        return new ClaimSideId(party != null ? party.id() : player);
    }

    public String getSideName(MinecraftServer server, ClaimSideId side) {
        Party party = ClaimsHostAPI.get(server).getPartyById(side.id());
        if (party != null) return party.name();
        ServerPlayer player = server.getPlayerList().getPlayer(side.id());
        return player != null ? player.getScoreboardName() : side.id().toString();
    }

    /** Gives the chunk's claim to the side: to its party's owner, or to the lone player. */
    public void transferChunk(MinecraftServer server, ChunkPosKey chunk, ClaimSideId side) {
        ClaimsHostAPI api = ClaimsHostAPI.get(server);
        Party party = api.getPartyById(side.id());
        api.unclaim(chunk.levelId(), chunk.x(), chunk.z());
        api.claim(chunk.levelId(), chunk.x(), chunk.z(), party != null ? party.owner() : side.id());
    }
}
