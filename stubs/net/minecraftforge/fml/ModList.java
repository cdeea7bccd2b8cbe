// Stand-in for Forge's list of loaded mods, shaped as NeoForge's.
package net.minecraftforge.fml;

public class ModList extends net.neoforged.fml.ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() { return INSTANCE; }
}
