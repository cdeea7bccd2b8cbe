// Stand-in for Forge's config registration: loads config/<file> when present.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String activeModId = "opac_warfare";

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        registerConfig(type, spec, activeModId + "-" + type.name().toLowerCase() + ".toml");
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        // Loads the file at once, whereas Forge loads configs later in startup.
        spec.load(FMLPaths.CONFIGDIR.get().resolve(fileName));
    }
}
