// Stand-in for Forge's ServerStartedEvent, shaped as NeoForge's.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartedEvent extends net.neoforged.neoforge.event.server.ServerStartedEvent {
    public ServerStartedEvent(MinecraftServer server) { super(server); }
}
