// Jobs through the Forge start (client run): commands, the SimpleChannel payload and the HOTBAR overlay.
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ForgeJobsTest extends ConsoleTestBase {
    @BeforeAll
    static void start() {
        // Set before boot so Console treats the run as a client and makes the first joiner, a, the
        // client's player whose HUD the render lines show.
        System.setProperty("dist", "client");
        boot(new ForgeStart());
    }

    @Test
    void warThroughChannelAndOverlay() {
        String out = run("join a;join b;claim a 0 0 2 2;send b start_war_at 2 1;/war status;tp a 1 1;tick 40;render;die a;tp a 5 5;render;/waradmin end 1");
        assertTrue(out.contains("[b] War #1 started: b attacks a over 9 chunks.") && out.contains("[console] War #1: b vs a"), out);
        // Exactly one HUD line: the first render has a inside the sector at chunk 1,1, and the
        // second has a at 5,5, outside it.
        assertEquals(1, out.split("\\[hud\\] War zone: b vs a").length - 1, out);
        assertTrue(out.contains("a lost a life") && out.contains("[a] War #1 ended: ended by an admin."), out);
    }
}
