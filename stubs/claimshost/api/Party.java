// Stand-in for the claims host mod's party: id, name, owner and members.
package claimshost.api;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public record Party(UUID id, String name, UUID owner, Set<UUID> members) {
    public Party(String name, UUID owner) {
        this(UUID.nameUUIDFromBytes(("party:" + name).getBytes()), name, owner, new HashSet<>(Set.of(owner)));
    }
}
