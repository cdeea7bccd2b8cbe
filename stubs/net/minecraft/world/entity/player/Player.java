// Stand-in for a player: name and UUID.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }
    /**
     * Always the offline-mode UUID; online servers use the account's id.
     */
    public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
}
