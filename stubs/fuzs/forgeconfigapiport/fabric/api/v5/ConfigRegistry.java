// Stand-in for Forge Config API Port's registry on Fabric: loads config/<file> when present.
package fuzs.forgeconfigapiport.fabric.api.v5;

import net.fabricmc.loader.api.FabricLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public interface ConfigRegistry {
    ConfigRegistry INSTANCE = new ConfigRegistry() {};

    default void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        register(modId, type, spec, modId + "-" + type.name().toLowerCase() + ".toml");
    }

    default void register(String modId, ModConfig.Type type, ModConfigSpec spec, String fileName) {
        // Only loads the file; the real port also creates it with defaults.
        spec.load(FabricLoader.getInstance().getConfigDir().resolve(fileName));
    }
}
