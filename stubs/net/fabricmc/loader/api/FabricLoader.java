// Stand-in for Fabric's loader: loaded mods and game paths.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final Set<String> mods = new HashSet<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    public boolean isModLoaded(String modId) { return mods.contains(modId); }
    /**
     * Always false here, whereas Fabric reports the actual launch environment.
     */
    public boolean isDevelopmentEnvironment() { return false; }
    public Path getConfigDir() { return Path.of("config"); }
}
