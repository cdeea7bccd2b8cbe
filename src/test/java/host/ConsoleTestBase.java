// Test base: boots one loader through the console start, runs console lines and returns what was printed or logged.
package host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

abstract class ConsoleTestBase {
    static final MinecraftServer server = Console.server;
    static String booted;

    static void boot(Console.Loader start) {
        Console.loader = start;
        booted = run(start::boot);
    }

    static String run(String lines) {
        return run(() -> { for (String line : lines.split(";")) Console.run(line); });
    }

    /** Lines that make b attack a's 3x3 claim at 0..2, standing next to it, and then the given lines. */
    static String war(String a, String b, String more) {
        return run(String.format("join %1$s;join %2$s;claim %1$s 0 0 2 2;tp %2$s 3 1;as %2$s /war start 2 1;", a, b) + more);
    }

    static ServerPlayer player(String name) { return server.getPlayerList().getPlayerByName(name); }

    static String run(Runnable r) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        System.setErr(System.out);
        try { r.run(); } finally { System.setOut(out); System.setErr(err); }
        return buf.toString();
    }
}
