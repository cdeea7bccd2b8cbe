// Host stand-in: the console start for all three loaders (argument neoforge, fabric or forge; -Ddist=client
// for a client with an integrated server). It boots the loader's entry class, fires server started, then reads
// lines from standard input; players' and the console's messages are printed as they arrive.
package host;

import claimshost.api.ClaimsHostAPI;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.customclaims.xaero.network.ServerboundStartWarAtPayload;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;

public final class Console {
    /** What each loader does for the console's lines. */
    public interface Loader {
        void boot(MinecraftServer server, CommandDispatcher<CommandSourceStack> dispatcher);
        void tick(MinecraftServer server);
        void click(ServerPlayer player);
        void die(ServerPlayer player);
        void send(ServerPlayer player, ServerboundStartWarAtPayload payload);
        void render();
        void stop(MinecraftServer server);
    }

    public static void main(String[] args) throws Exception {
        Loader loader = switch (args.length > 0 ? args[0] : "") {
            case "neoforge" -> new NeoForgeStart();
            case "fabric" -> new FabricStart();
            case "forge" -> new ForgeStart();
            default -> throw new IllegalArgumentException("usage: Console neoforge|fabric|forge");
        };
        MinecraftServer server = new MinecraftServer();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        loader.boot(server, dispatcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!run(line.trim(), loader, server, dispatcher)) break;
        }
    }

    static boolean run(String line, Loader loader, MinecraftServer server, CommandDispatcher<CommandSourceStack> dispatcher) {
        String[] a = line.split("\\s+");
        ClaimsHostAPI claims = ClaimsHostAPI.get(server);
        ServerPlayer player = a.length > 1 ? server.getPlayerList().getPlayerByName(a[1]) : null;
        if (line.isEmpty() || line.startsWith("#")) return true;
        if (line.startsWith("/")) {
            execute(dispatcher, line.substring(1), server.createCommandSourceStack());
            return true;
        }
        if (a[0].equals("join")) {
            player = new ServerPlayer(server.overworld(), a[1]);
            server.getPlayerList().getPlayers().add(player);
            if (System.getProperty("dist", "").equals("client") && Minecraft.getInstance().player == null) {
                Minecraft.getInstance().player = player;
            }
            System.out.println("[console] " + a[1] + " joined the game");
            return true;
        }
        if (a[0].equals("tick") || a[0].equals("render") || a[0].equals("stop")) {
            if (a[0].equals("render")) loader.render();
            if (a[0].equals("stop")) loader.stop(server);
            for (int i = a[0].equals("tick") ? (a.length > 1 ? Integer.parseInt(a[1]) : 1) : 0; i > 0; i--) loader.tick(server);
            return !a[0].equals("stop");
        }
        if (player == null) {
            System.out.println("[console] Unknown line or player: " + line);
            return true;
        }
        String level = server.overworld().dimension().identifier().toString();
        switch (a[0]) {
            case "party" -> claims.joinParty(player.getUUID(), a[2]);
            case "claim" -> {
                int x = Integer.parseInt(a[2]), z = Integer.parseInt(a[3]);
                int x2 = a.length > 5 ? Integer.parseInt(a[4]) : x, z2 = a.length > 5 ? Integer.parseInt(a[5]) : z;
                for (int i = Math.min(x, x2); i <= Math.max(x, x2); i++)
                    for (int j = Math.min(z, z2); j <= Math.max(z, z2); j++) claims.claim(level, i, j, player.getUUID());
            }
            case "tp" -> player.chunkPos = new ChunkPos(Integer.parseInt(a[2]), Integer.parseInt(a[3]));
            case "op" -> player.permissionLevel = 4;
            case "tag" -> player.getTags().add(a[2]);
            case "as" -> execute(dispatcher, line.substring(line.indexOf('/') + 1), player.createCommandSourceStack());
            case "click" -> loader.click(player);
            case "die" -> loader.die(player);
            case "send" -> loader.send(player, new ServerboundStartWarAtPayload(Integer.parseInt(a[3]), Integer.parseInt(a[4])));
            default -> System.out.println("[console] Unknown line: " + line);
        }
        return true;
    }

    static void execute(CommandDispatcher<CommandSourceStack> dispatcher, String command, CommandSourceStack source) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}
