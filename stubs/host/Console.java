// Host stand-in: the console start for all three loaders (argument neoforge, fabric or forge; -Ddist=client
// runs a client with an integrated server). Boots the loader's entry class, fires server started, then runs
// lines from standard input; what players and the console receive is printed.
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
    interface Loader {
        void boot();
        void tick();
        void click(ServerPlayer player);
        void die(ServerPlayer player);
        void send(ServerPlayer player, ServerboundStartWarAtPayload payload);
        void render();
        void stop();
    }

    /**
     * Constructed directly here, though Minecraft's MinecraftServer is abstract and runs only as a
     * dedicated or integrated subclass.
     */
    static final MinecraftServer server = new MinecraftServer();
    static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    static Loader loader;

    public static void main(String[] args) throws Exception {
        loader = switch (args.length > 0 ? args[0] : "") {
            case "neoforge" -> new NeoForgeStart();
            case "fabric" -> new FabricStart();
            case "forge" -> new ForgeStart();
            default -> throw new IllegalArgumentException("usage: Console neoforge|fabric|forge");
        };
        loader.boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try { run(line.trim()); } catch (RuntimeException e) { System.out.println("[console] " + e); }
        }
        loader.stop();
    }

    static void run(String line) {
        String[] a = line.split("\\s+");
        int[] n = new int[a.length];
        for (int i = 1; i < a.length; i++) n[i] = a[i].matches("-?\\d+") ? Integer.parseInt(a[i]) : 0;
        ServerPlayer player = a.length > 1 ? server.getPlayerList().getPlayerByName(a[1]) : null;
        switch (a[0]) {
            case "join" -> {
                player = new ServerPlayer(server.overworld(), a[1]);
                server.getPlayerList().getPlayers().add(player);
                // Makes the first joiner the client's player; Minecraft types that field as
                // LocalPlayer, so there it never holds a ServerPlayer.
                if ("client".equals(System.getProperty("dist")) && Minecraft.getInstance().player == null) Minecraft.getInstance().player = player;
                System.out.println("[console] " + a[1] + " joined the game");
            }
            case "party" -> ClaimsHostAPI.get(server).joinParty(player.getUUID(), a[2]);
            case "claim" -> {
                int x2 = a.length > 5 ? n[4] : n[2], z2 = a.length > 5 ? n[5] : n[3];
                for (int x = Math.min(n[2], x2); x <= Math.max(n[2], x2); x++)
                    for (int z = Math.min(n[3], z2); z <= Math.max(n[3], z2); z++)
                        ClaimsHostAPI.get(server).claim("minecraft:overworld", x, z, player.getUUID());
            }
            case "tp" -> player.chunkPos = new ChunkPos(n[2], n[3]);
            case "op" -> player.permissionLevel = 4;
            case "tag" -> player.getTags().add(a[2]);
            case "as" -> execute(line.substring(line.indexOf('/') + 1), player.createCommandSourceStack());
            case "tick" -> { for (int i = a.length > 1 ? n[1] : 1; i > 0; i--) loader.tick(); }
            case "click" -> loader.click(player);
            case "die" -> loader.die(player);
            case "send" -> loader.send(player, new ServerboundStartWarAtPayload(n[3], n[4]));
            case "render" -> loader.render();
            default -> {
                if (line.startsWith("/")) execute(line.substring(1), server.createCommandSourceStack());
                else if (!line.isEmpty()) System.out.println("[console] Unknown line: " + line);
            }
        }
    }

    static void execute(String command, CommandSourceStack source) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}
