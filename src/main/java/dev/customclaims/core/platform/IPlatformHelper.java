/*
 * Exposes loader details to shared code: the platform name, whether a mod is present and its
 * version, development mode, and the config directory path.
 */
package dev.customclaims.core.platform;

import java.nio.file.Path;

public interface IPlatformHelper {

    // name of the platform
    String getPlatformName();

    /**
     * @param modId Of the mod
     * @return If the mod is loaded
     */
    boolean isModLoaded(String modId);

    // If we are in a development environment
    boolean isDevelopmentEnvironment();

    /**
     * @param modId Id of the target mod
     * @return The version of the mod for debugging purposes
     */
    default String getModVersion(String modId) {
        // Implementations that do not override this report "unknown" for every mod id.
        return "unknown";
    }

    /**
     * Gets the configuration directory for the game installation
     *
     * @return Path of the configuration dir
     */
    Path getConfigDirectory();
}
