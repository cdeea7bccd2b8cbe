/*
 * Core module: builds the shared services once at init and hands them out.
 */
package dev.customclaims.core;

import dev.customclaims.core.service.ConfigManager;
import dev.customclaims.core.service.MetricsService;
import dev.customclaims.core.service.PermissionService;
import dev.customclaims.core.service.TerritoryService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CustomClaimsCoreMod {
    public static final String MOD_ID = "opac_warfare";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public record Services(ConfigManager configManager, PermissionService permissionService,
                           TerritoryService territoryService, MetricsService metricsService) {
    }

    private static Services services;

    private CustomClaimsCoreMod() {
    }

    public static void init() {
        ConfigManager config = new ConfigManager();
        services = new Services(config, new PermissionService(), new TerritoryService(), new MetricsService(config));
    }

    public static Services services() {
        return services;
    }

    /** Logs the line only while debug logging is on. */
    public static void debug(String message) {
        if (services.configManager().debugLogging()) {
            LOGGER.info("[debug] {}", message);
        }
    }
}
