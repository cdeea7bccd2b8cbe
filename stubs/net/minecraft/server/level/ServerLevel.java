// Stand-in for a server-side level, tied to its server.
package net.minecraft.server.level;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, String id) {
        super(new ResourceKey<>(Identifier.parse(id)));
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
}
