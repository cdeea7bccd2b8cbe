// Stand-in for a command source: a player or the console (printed as [console]).
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public Entity getEntity() { return player; }
    public ServerPlayer getPlayer() { return player; }
    public MinecraftServer getServer() { return server; }

    /**
     * The broadcast flag is ignored, whereas Minecraft also tells other operators when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { send(message.get()); }
    public void sendFailure(Component message) { send(message); }

    private void send(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else System.out.println("[console] " + message.getString());
    }
}
