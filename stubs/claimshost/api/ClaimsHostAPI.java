// Stand-in for the claims host mod's server API: chunk claims with an owner and parties, kept in maps.
package claimshost.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public final class ClaimsHostAPI {
    private static final Map<MinecraftServer, ClaimsHostAPI> APIS = new HashMap<>();
    private final Map<String, UUID> claims = new HashMap<>();
    private final Map<String, Party> parties = new HashMap<>();

    public static synchronized ClaimsHostAPI get(MinecraftServer server) {
        return APIS.computeIfAbsent(server, s -> new ClaimsHostAPI());
    }

    private static String key(String dimension, int x, int z) { return dimension + "/" + x + "/" + z; }

    public UUID getClaimOwner(String dimension, int x, int z) { return claims.get(key(dimension, x, z)); }
    public void claim(String dimension, int x, int z, UUID owner) { claims.put(key(dimension, x, z), owner); }
    public void unclaim(String dimension, int x, int z) { claims.remove(key(dimension, x, z)); }

    public Party getPartyById(UUID id) {
        return parties.values().stream().filter(p -> p.id().equals(id)).findFirst().orElse(null);
    }

    public Party getPartyOf(UUID player) {
        return parties.values().stream().filter(p -> p.members().contains(player)).findFirst().orElse(null);
    }

    /** Puts the player in the named party, creating it with the player as owner; leaves any other party. */
    public Party joinParty(UUID player, String name) {
        parties.values().forEach(p -> p.members().remove(player));
        Party party = parties.computeIfAbsent(name, n -> new Party(n, player));
        party.members().add(player);
        return party;
    }
}
