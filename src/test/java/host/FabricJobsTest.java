// Jobs through the Fabric start: commands, admin end, map payload, death and block use via Fabric's callbacks.
package host;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FabricJobsTest extends ConsoleTestBase {
    @Test
    void warThroughFabricCallbacks() {
        boot(new FabricStart());
        // The click after 5999 ticks keeps the war from ending for inactivity at tick 6000, and
        // b's first admin end is refused until op gives b level 4.
        String out = run("join a;join b;claim a 0 0 2 2;send b start_war_at 2 1;/war status;tick 5999;click b;tick 1;die a;"
                + "as b /waradmin end 1;op b;as b /waradmin end 1;/war status");
        assertTrue(out.contains("[b] War #1 started: b attacks a over 9 chunks.") && out.contains("[console] War #1: b vs a"), out);
        assertTrue(out.contains("a lost a life in war #1 (9 left).") && out.contains("You do not have permission (opac.warfare.admin)."), out);
        // The final status shows that the admin end removed the only war.
        assertTrue(out.contains("[a] War #1 ended: ended by an admin.") && out.contains("No active wars."), out);
    }
}
