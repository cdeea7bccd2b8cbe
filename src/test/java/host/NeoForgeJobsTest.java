// Jobs through the NeoForge start (client run), and the rules they rest on.
package host;

import static org.junit.jupiter.api.Assertions.*;

import claimshost.api.ClaimsHostAPI;
import com.sun.net.httpserver.HttpServer;
import dev.customclaims.api.war.WarfareBridgeHolder;
import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.config.CoreConfig;
import dev.customclaims.core.platform.NeoForgePermissionHelper;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.ChunkPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeJobsTest extends ConsoleTestBase {
    @BeforeAll
    static void start() {
        // A client run with me joining first makes me the client's player, whose HUD the marker
        // test reads; the server, its players, claims and wars are shared by every test, hence the
        // per-test name suffixes.
        System.setProperty("dist", "client");
        boot(new NeoForgeStart());
        run("join me");
    }

    @Test
    void warStartStatusCancel() {
        assertTrue(booted.contains("permission nodes gathered: 18"));
        // a1 owns chunks 0..2 by 0..2 and b1, standing at 3,1, targets the edge chunk 2,1, so the
        // whole 3x3 claim of 9 chunks becomes the sector.
        String out = war("a1", "b1", "/war status;as b1 /war cancel;/war status");
        assertTrue(out.contains("started: b1 attacks a1 over 9 chunks.") && out.contains(": b1 vs a1, 9 chunks, lives 10/10, 1800s left"), out);
        assertTrue(out.contains("[a1] War #") && out.contains("cancelled by b1.") && out.contains("[console] No active wars."), out);
    }

    @Test
    void startRefusalsAndSectorCap() {
        // c2 claims the square 20..28, 81 chunks; from 19,24 the chunk 24,24 is refused as deep,
        // while the edge chunk 20,24 starts a war over only 16 of them.
        String out = war("a2", "b2", "as b2 /war start 9 9;as a2 /war start 1 1;as b2 /war start 0 0;as b2 /war cancel;"
                + "join c2;claim c2 20 20 28 28;tp b2 19 24;as b2 /war start 24 24;/war start 24 24;as b2 /war start 20 24;as b2 /war cancel");
        for (String refusal : List.of("[b2] That chunk is not claimed.", "[a2] You cannot attack your own side's chunk.",
                "[b2] One of the sides is already at war.", "[b2] Cannot target deep claim chunk!", "[console] Only a player", "c2 over 16 chunks"))
            assertTrue(out.contains(refusal), out);
    }

    @Test
    void mapPayloadStartsWarAndBridgeSeesSector() {
        assertTrue(run("join a3;join b3;claim a3 0 0 2 2;send b3 start_war_at 2 1").contains("started: b3 attacks a3"));
        assertTrue(WarfareBridgeHolder.isContestedWarChunk(server.overworld(), new ChunkPos(0, 0)));
        // Chunk 3,1 is unclaimed, so it lies outside the sector.
        assertFalse(WarfareBridgeHolder.isContestedWarChunk(server.overworld(), new ChunkPos(3, 1)));
        // The cancel frees both sides for later tests on the shared server.
        run("as b3 /war cancel");
    }

    @Test
    void warEndings() {
        // Ten deaths of a4: the first leaves 9 lives, and the tenth reaches zero and hands the
        // sector to b4.
        String out = war("a4", "b4", "die a4;".repeat(10));
        assertTrue(out.contains("(9 left)") && out.contains("a4 ran out of lives; b4 conquers the sector."), out);
        // Chunk 1,1, claimed by a4 before the war, is now owned by b4.
        assertEquals(player("b4").getUUID(), ClaimsHostAPI.get(server).getClaimOwner("minecraft:overworld", 1, 1));
        assertTrue(war("a4", "b4", "die b4;".repeat(10)).contains("b4 ran out of lives; a4 holds."));
        assertTrue(war("a4", "b4", "tick 6000").contains("ended: no activity from either side."));
        // Seven rounds of 5000 ticks plus a click, then 1000 more, make 36000 ticks, 1800 s at 20
        // ticks per second; each click lands before the 6000-tick inactivity end.
        assertTrue(war("a4", "b4", "tick 5000;click b4;".repeat(7) + "tick 1000").contains("ended: time is up; a4 holds."));
    }

    @Test
    void markersOnlyToClientsWithTheChannelAndOverlayInSector() {
        // With the channel set emptied, the server treats me as lacking the marker channel, so no
        // HUD line appears even inside the sector.
        player("me").connection.channels.clear();
        assertFalse(war("a5", "b5", "tp me 1 1;tick 40;render").contains("[hud]"));
        // A fresh connection object has an uncleared channel set, so markers reach me again after
        // the next 40 ticks.
        player("me").connection = new ServerGamePacketListenerImpl();
        assertTrue(run("tick 40;render").contains("[hud] War zone: b5 vs a5"));
        assertFalse(run("tp me 9 9;render;as b5 /war cancel").contains("[hud]"));
    }

    @Test
    void permissionChainAndAliases() {
        var perms = CustomClaimsCoreMod.services().permissionService();
        run("join op6;op op6;join tag6;tag tag6 opac.warfare.admin;join plain6");
        // Op level and the tag each grant the admin node, and plain6 has neither.
        for (String p : List.of("op6", "tag6", "plain6"))
            assertEquals(!p.equals("plain6"), perms.hasPermission(player(p).createCommandSourceStack(), "opac.warfare.admin"));
        // plain6 still gets the status node, and the server's own source passes any node, even x.
        assertTrue(perms.hasPermission(player("plain6"), "opac.warfare.status") && perms.hasPermission(server.createCommandSourceStack(), "x"));
        // Both names resolve to one node object, so the two prefixes are aliases.
        assertSame(NeoForgePermissionHelper.getNode("opac.warfare.start"), NeoForgePermissionHelper.getNode("customclaims.war.start"));
    }

    @Test
    void metricsAndDebugLinesFollowTheConfig() throws Exception {
        List<String> posts = new ArrayList<>();
        // Port 0 lets the OS pick a free port, which is read back through getAddress for the
        // config.
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Records each request body and answers 200 with length -1, which means no response body.
        http.createContext("/", ex -> { posts.add(new String(ex.getRequestBody().readAllBytes())); ex.sendResponseHeaders(200, -1); ex.close(); });
        http.start();
        Path file = Files.createTempFile("common", ".toml");
        Files.writeString(file, "metricsEnabled = true\ndebugLogging = true\nmetricsEndpoint = \"http://localhost:" + http.getAddress().getPort() + "/\"\n");
        CoreConfig.SPEC.load(file);
        Console.loader.stop();
        assertTrue(posts.get(0).contains("\"event\":\"server_stopping\",\"platform\":\"NeoForge\""));
        assertTrue(war("a7", "b7", "as b7 /war cancel").contains("[debug] War #"));
        CoreConfig.SPEC.load(file.resolveSibling("absent.toml"));
        Console.loader.stop();
        // The HTTP server is stopped only after the second stop, so any post from that stop would
        // still have been recorded.
        http.stop(0);
        assertEquals(1, posts.size());
        assertFalse(war("a7", "b7", "as b7 /war cancel").contains("[debug]"));
    }
}
