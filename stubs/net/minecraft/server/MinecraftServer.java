// Stand-in for the Minecraft server: one overworld, the player list, the console source.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/**
 * Holds only the overworld, with no other dimensions.
 */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this, "minecraft:overworld");
    private final PlayerList playerList = new PlayerList();

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public int getPlayerCount() { return playerList.getPlayers().size(); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, this, 4); }
}
