/* Core settings, registered as opac_warfare-common.toml. */
package dev.customclaims.core.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CoreConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue DEBUG_LOGGING = BUILDER.define("debugLogging", false);
    public static final ModConfigSpec.BooleanValue METRICS_ENABLED = BUILDER.define("metricsEnabled", false);
    public static final ModConfigSpec.ConfigValue<String> METRICS_ENDPOINT =
            BUILDER.define("metricsEndpoint", "http://localhost:8080/metrics");
    public static final ModConfigSpec.IntValue OP_PERMISSION_LEVEL = BUILDER.defineInRange("opPermissionLevel", 2, 0, 4);
    public static final ModConfigSpec.ConfigValue<List<? extends String>> DEFAULT_PLAYER_PERMISSIONS =
            BUILDER.defineList("defaultPlayerPermissions",
                    List.of("opac.warfare.start", "opac.warfare.cancel", "opac.warfare.status"), String.class::isInstance);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private CoreConfig() {}
}
