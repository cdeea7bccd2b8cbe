/*
 * Reads the debug logging flag and the metrics settings from the shared core config values each
 * time a getter is called, caching nothing.
 */
package dev.customclaims.core.service;

import dev.customclaims.core.config.CoreConfig;

/** Thin configuration wrapper used by services. */
public final class ConfigManager {
    public boolean debugLogging() {
        return CoreConfig.DEBUG_LOGGING.get();
    }

    public boolean metricsEnabled() {
        return CoreConfig.METRICS_ENABLED.get();
    }

    public String metricsEndpoint() {
        return CoreConfig.METRICS_ENDPOINT.get();
    }
}
