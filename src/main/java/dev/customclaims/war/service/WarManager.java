/*
 * Holds the active wars and applies their rules: start checks, lives, duration, idle timeout and
 * conquest. Participants are the online members of either side, and are told each outcome.
 */
package dev.customclaims.war.service;

import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.api.model.ChunkPosKey;
import dev.customclaims.core.api.model.ClaimSideId;
import dev.customclaims.core.service.TerritoryService;
import dev.customclaims.war.config.WarConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

public final class WarManager {

    public static final class War {
        public final int id;
        public final ClaimSideId attacker, defender;
        public final String attackerName, defenderName;
        public final Set<ChunkPosKey> sector;
        int attackerLives, defenderLives;
        long endTick, lastActivityTick;

        War(int id, ClaimSideId attacker, ClaimSideId defender, String attackerName, String defenderName,
            Set<ChunkPosKey> sector) {
            this.id = id;
            this.attacker = attacker;
            this.defender = defender;
            this.attackerName = attackerName;
            this.defenderName = defenderName;
            this.sector = sector;
        }

        boolean involves(ClaimSideId side) {
            return attacker.equals(side) || defender.equals(side);
        }
    }

    private final Map<Integer, War> wars = new LinkedHashMap<>();
    private final TerritoryService territory;
    private final SectorWedgeService sectors;
    private MinecraftServer server;
    private long tick;
    private int nextId = 1;

    public WarManager(TerritoryService territory, SectorWedgeService sectors) {
        this.territory = territory;
        this.sectors = sectors;
    }

    public void onServerStarted(MinecraftServer server) {
        this.server = server;
    }

    public Collection<War> activeWars() {
        return wars.values();
    }

    /** Starts a war of the player's side on the target chunk; gives the reason when refused. */
    public Optional<String> startWar(ServerPlayer player, ServerLevel level, ChunkPos target) {
        Optional<ClaimSideId> owner = territory.getClaimOwnerSide(level, target);
        if (owner.isEmpty()) return Optional.of("That chunk is not claimed.");
        ClaimSideId attacker = territory.getPlayerSide(player);
        ClaimSideId defender = owner.get();
        if (defender.equals(attacker)) return Optional.of("You cannot attack your own side's chunk.");
        if (findWar(attacker) != null || findWar(defender) != null) {
            return Optional.of("One of the sides is already at war.");
        }
        SectorWedgeService.SectorResult sector = sectors.buildConquestSector(level, target, defender);
        if (!sector.success()) return Optional.of(sector.errorMessage());

        server = level.getServer();
        War war = new War(nextId++, attacker, defender, territory.getSideName(server, attacker),
                territory.getSideName(server, defender), sector.sectorChunks());
        war.attackerLives = war.defenderLives = WarConfig.getSafe(WarConfig.LIVES_PER_SIDE);
        war.endTick = tick + WarConfig.getSafe(WarConfig.WAR_DURATION_TICKS);
        war.lastActivityTick = tick;
        wars.put(war.id, war);
        tell(war, "War #" + war.id + " started: " + war.attackerName + " attacks " + war.defenderName
                + " over " + war.sector.size() + " chunks.");
        return Optional.empty();
    }

    public List<String> statusLines() {
        List<String> lines = new ArrayList<>();
        for (War war : wars.values()) {
            lines.add("War #" + war.id + ": " + war.attackerName + " vs " + war.defenderName + ", "
                    + war.sector.size() + " chunks, lives " + war.attackerLives + "/" + war.defenderLives
                    + ", " + (war.endTick - tick) / 20 + "s left");
        }
        return lines;
    }

    public boolean cancelByAttacker(ClaimSideId side) {
        War war = wars.values().stream().filter(w -> w.attacker.equals(side)).findFirst().orElse(null);
        if (war == null) return false;
        end(war, false, "cancelled by " + war.attackerName + ".");
        return true;
    }

    public boolean endWar(int id) {
        War war = wars.get(id);
        if (war == null) return false;
        end(war, false, "ended by an admin.");
        return true;
    }

    public ClaimSideId sideOf(ServerPlayer player) {
        return territory.getPlayerSide(player);
    }

    public void onPlayerActivity(ServerPlayer player) {
        War war = findWar(territory.getPlayerSide(player));
        if (war != null) war.lastActivityTick = tick;
    }

    public void onPlayerDeath(ServerPlayer player) {
        ClaimSideId side = territory.getPlayerSide(player);
        War war = findWar(side);
        if (war == null) return;
        boolean attacker = war.attacker.equals(side);
        int left = attacker ? --war.attackerLives : --war.defenderLives;
        String name = attacker ? war.attackerName : war.defenderName;
        if (left > 0) {
            tell(war, name + " lost a life in war #" + war.id + " (" + left + " left).");
        } else if (attacker) {
            end(war, false, war.attackerName + " ran out of lives; " + war.defenderName + " holds.");
        } else {
            end(war, true, war.defenderName + " ran out of lives; " + war.attackerName + " conquers the sector.");
        }
    }

    public void tick(MinecraftServer server) {
        this.server = server;
        tick++;
        for (War war : new ArrayList<>(wars.values())) {
            if (tick >= war.endTick) {
                end(war, false, "time is up; " + war.defenderName + " holds.");
            } else if (tick - war.lastActivityTick >= WarConfig.getSafe(WarConfig.IDLE_TIMEOUT_TICKS)) {
                end(war, false, "no activity from either side.");
            }
        }
    }

    public boolean isContested(String levelId, int x, int z) {
        ChunkPosKey key = new ChunkPosKey(levelId, x, z);
        return wars.values().stream().anyMatch(w -> w.sector.contains(key));
    }

    private War findWar(ClaimSideId side) {
        return wars.values().stream().filter(w -> w.involves(side)).findFirst().orElse(null);
    }

    private void end(War war, boolean conquest, String reason) {
        wars.remove(war.id);
        if (conquest) {
            war.sector.forEach(chunk -> territory.transferChunk(server, chunk, war.attacker));
        }
        tell(war, "War #" + war.id + " ended: " + reason);
    }

    private void tell(War war, String message) {
        CustomClaimsCoreMod.debug(message);
        if (server == null) return;
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (war.involves(territory.getPlayerSide(player))) {
                player.sendSystemMessage(Component.literal(message));
            }
        }
    }
}
