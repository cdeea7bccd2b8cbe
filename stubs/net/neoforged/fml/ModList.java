// Stand-in for NeoForge's list of loaded mods.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

/**
 * Filled as ModContainer objects are constructed.
 */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> mods = new HashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
