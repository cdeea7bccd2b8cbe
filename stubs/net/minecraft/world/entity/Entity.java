// Stand-in for a Minecraft entity: tags, level and chunk position.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final Set<String> tags = new HashSet<>();
    private final Level level;
    /**
     * Set directly here, whereas Minecraft derives it from the entity's position.
     */
    public ChunkPos chunkPos = new ChunkPos(0, 0);

    public Entity(Level level) {
        this.level = level;
    }

    public Set<String> getTags() { return tags; }
    public Level level() { return level; }
    public ChunkPos chunkPosition() { return chunkPos; }
}
