/* Xaero compat settings, registered as opac_warfare-xaero.toml. */
package dev.customclaims.xaero.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class XaeroCompatConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue SYNC_INTERVAL_TICKS = BUILDER.defineInRange("syncIntervalTicks", 40, 1, 72000);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private XaeroCompatConfig() {}
}
