/* War settings, registered as opac_warfare-war.toml. */
package dev.customclaims.war.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class WarConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue MAX_CONQUEST_DEPTH_CHUNKS = BUILDER.defineInRange("maxConquestDepthChunks", 3, 1, 64);
    public static final ModConfigSpec.IntValue MAX_SECTOR_CHUNKS = BUILDER.defineInRange("maxSectorChunks", 16, 1, 1024);
    public static final ModConfigSpec.IntValue LIVES_PER_SIDE = BUILDER.defineInRange("livesPerSide", 10, 1, 1000);
    public static final ModConfigSpec.IntValue WAR_DURATION_TICKS = BUILDER.defineInRange("warDurationTicks", 36000, 20, Integer.MAX_VALUE);
    public static final ModConfigSpec.IntValue IDLE_TIMEOUT_TICKS = BUILDER.defineInRange("idleTimeoutTicks", 6000, 20, Integer.MAX_VALUE);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private WarConfig() {}

    /** The value, or its default while the config is not loaded yet. */
    public static int getSafe(ModConfigSpec.IntValue value) {
        try {
            return value.get();
        } catch (IllegalStateException e) {
            return value.getDefault();
        }
    }
}
