/*
 * Computes which chunks of a defending side's territory a conquest may take, starting from a
 * target chunk. Ownership comes from the territory service, and limits come from WarConfig. A
 * depth search measures how many chunk steps a chunk lies inside the defender's border. A
 * breadth-first flood from the target then gathers connected defender chunks that are available
 * and within the depth limit, up to a chunk cap. The two static search methods take ownership and
 * availability as predicates, so they run without a world.
 */
package dev.customclaims.war.service;

import dev.customclaims.core.api.model.ChunkPosKey;
import dev.customclaims.core.api.model.ClaimSideId;
import dev.customclaims.core.service.TerritoryService;
import dev.customclaims.war.config.WarConfig;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public final class SectorWedgeService {
    public record ChunkCoord(int x, int z) {}

    /**
     * On success the error message is empty, and on failure the chunk set is empty.
     */
    public record SectorResult(boolean success, Set<ChunkPosKey> sectorChunks, String errorMessage) {
        public static SectorResult ok(Set<ChunkPosKey> chunks) {
            return new SectorResult(true, chunks, "");
        }

        public static SectorResult fail(String error) {
            return new SectorResult(false, Set.of(), error);
        }
    }

    /**
     * Only edge-sharing neighbours count; diagonal chunks are never treated as adjacent.
     */
    private static final int[][] CARDINAL_OFFSETS = {
            {1, 0}, {-1, 0}, {0, 1}, {0, -1}
    };

    private final TerritoryService territoryService;

    public SectorWedgeService(TerritoryService territoryService) {
        this.territoryService = territoryService;
    }

    public SectorResult buildConquestSector(ServerLevel level, ChunkPos targetPos, ClaimSideId defenderSide) {
        // Every chunk is treated as available.
        return buildConquestSector(level, targetPos, defenderSide, key -> true);
    }

    public SectorResult buildConquestSector(ServerLevel level, ChunkPos targetPos, ClaimSideId defenderSide, Predicate<ChunkPosKey> isChunkAvailable) {
        int maxDepth = WarConfig.getSafe(WarConfig.MAX_CONQUEST_DEPTH_CHUNKS);
        int targetDepth = calculateDepth(level, targetPos, defenderSide);
        // A non-defender target has depth 0 and passes this check; the search then returns an
        // empty set, so the result is still ok.
        if (targetDepth > maxDepth) {
            return SectorResult.fail("Cannot target deep claim chunk! Max conquest depth is " + maxDepth + " chunks from border (target is depth " + targetDepth + ").");
        }

        int maxChunks = WarConfig.getSafe(WarConfig.MAX_SECTOR_CHUNKS);
        // If the level or its dimension data is missing, keys are built for the overworld id.
        String levelId = level != null && level.dimension() != null && level.dimension().identifier() != null
                ? level.dimension().identifier().toString()
                : "minecraft:overworld";

        Set<ChunkCoord> coords = computeSectorCoords(
                targetPos.x(), targetPos.z(), maxChunks, maxDepth,
                (x, z) -> isDefenderChunk(level, new ChunkPos(x, z), defenderSide),
                (x, z) -> isChunkAvailable.test(new ChunkPosKey(levelId, x, z))
        );

        // The LinkedHashSet keeps the flood's breadth-first order, with the target first.
        Set<ChunkPosKey> result = new LinkedHashSet<>();
        for (ChunkCoord coord : coords) {
            result.add(new ChunkPosKey(levelId, coord.x(), coord.z()));
        }
        return SectorResult.ok(result);
    }

    public int calculateDepth(ServerLevel level, ChunkPos pos, ClaimSideId defenderSide) {
        int maxDepth = WarConfig.getSafe(WarConfig.MAX_CONQUEST_DEPTH_CHUNKS);
        return calculateDepth(pos.x(), pos.z(), maxDepth, (x, z) -> isDefenderChunk(level, new ChunkPos(x, z), defenderSide));
    }

    /** Pure-logic depth calculation; returns maxDepth + 1 if no border is found within maxDepth. */
    public static int calculateDepth(int startX, int startZ, int maxDepth, BiPredicate<Integer, Integer> isDefender) {
        // The start chunk counts as depth 1. If any of its four neighbours is not the defender's,
        // the result is 1. If all four are, those neighbours are queued at depth 2, and so on.
        if (!isDefender.test(startX, startZ)) {
            return 0;
        }

        Set<Long> visited = new HashSet<>();
        Queue<int[]> queue = new ArrayDeque<>();
        visited.add(pack(startX, startZ));
        queue.add(new int[]{startX, startZ, 1});

        while (!queue.isEmpty()) {
            int[] current = queue.poll();
            int currX = current[0];
            int currZ = current[1];
            int depth = current[2];

            for (int[] offset : CARDINAL_OFFSETS) {
                int nx = currX + offset[0];
                int nz = currZ + offset[1];

                // If any cardinal direction has a non-defender neighbor (unclaimed or enemy), this chunk is on the edge!
                // The chunk's depth is exactly the distance from itself to the first non-defender neighbor.
                if (!isDefender.test(nx, nz)) {
                    return depth;
                }

                // The search stops expanding at maxDepth, so an interior region returns maxDepth +
                // 1 once the queue drains.
                if (depth < maxDepth && visited.add(pack(nx, nz))) {
                    queue.add(new int[]{nx, nz, depth + 1});
                }
            }
        }

        return maxDepth + 1;
    }

    /** Pure-logic grid search collecting up to maxChunks connected defender chunks around the target. */
    public static Set<ChunkCoord> computeSectorCoords(
            int targetX,
            int targetZ,
            int maxChunks,
            int maxDepth,
            BiPredicate<Integer, Integer> isDefender,
            BiPredicate<Integer, Integer> isAvailable
    ) {
        int targetDepth = calculateDepth(targetX, targetZ, maxDepth, isDefender);
        if (targetDepth > maxDepth) {
            return Set.of();
        }

        // This check is needed because calculateDepth returns 0, not a failure, for a non-defender
        // target.
        if (maxChunks <= 0 || !isDefender.test(targetX, targetZ) || !isAvailable.test(targetX, targetZ)) {
            return Set.of();
        }

        Set<ChunkCoord> sector = new LinkedHashSet<>();
        Set<Long> visited = new HashSet<>();
        Queue<ChunkCoord> queue = new ArrayDeque<>();
        ChunkCoord origin = new ChunkCoord(targetX, targetZ);

        visited.add(pack(targetX, targetZ));
        queue.add(origin);
        sector.add(origin);

        while (!queue.isEmpty() && sector.size() < maxChunks) {
            ChunkCoord current = queue.poll();

            for (int[] offset : CARDINAL_OFFSETS) {
                int nx = current.x() + offset[0];
                int nz = current.z() + offset[1];
                long key = pack(nx, nz);
                // A chunk is marked visited before it is tested, so a rejected chunk is never
                // retested from another side.
                if (!visited.add(key)) {
                    continue;
                }
                if (!isDefender.test(nx, nz) || !isAvailable.test(nx, nz)) {
                    continue;
                }

                // Each candidate runs its own depth search. A chunk deeper than maxDepth is left
                // out, and the flood does not pass through it.
                int depth = calculateDepth(nx, nz, maxDepth, isDefender);
                if (depth <= maxDepth) {
                    ChunkCoord neighbor = new ChunkCoord(nx, nz);
                    sector.add(neighbor);
                    queue.add(neighbor);
                    // Stops mid-ring once the cap is reached; the outer loop condition then ends
                    // the flood.
                    if (sector.size() >= maxChunks) {
                        break;
                    }
                }
            }
        }

        return sector;
    }

    private boolean isDefenderChunk(ServerLevel level, ChunkPos pos, ClaimSideId defenderSide) {
        Optional<ClaimSideId> owner = territoryService.getClaimOwnerSide(level, pos);
        // An unclaimed chunk (empty owner) counts as non-defender, so it marks a border.
        return owner.isPresent() && owner.get().equals(defenderSide);
    }

    private static long pack(int x, int z) {
        // x fills the high 32 bits and z the low 32. Masking z stops a negative z from
        // sign-extending over x; for example, x=1, z=-1 packs to 0x00000001FFFFFFFF.
        return (((long) x) << 32) | (z & 0xFFFFFFFFL);
    }
}
