// Stand-in for a server player: connection, op level, chat it receives (printed).
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, serverLevel().getServer(), permissionLevel);
    }

    /**
     * Prints to standard output instead of sending a chat packet to the client.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("[" + getScoreboardName() + "] " + message.getString());
    }
}
