// Stand-in for Forge's ServerStoppingEvent, shaped as NeoForge's.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStoppingEvent extends net.neoforged.neoforge.event.server.ServerStoppingEvent {
    public ServerStoppingEvent(MinecraftServer server) { super(server); }
}
