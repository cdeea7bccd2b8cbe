/*
 * Stores the three loader helpers set by init and hands them out, substituting a fallback for any
 * that is still null. The fallbacks report nothing loaded, deny every permission and silently drop
 * packets. Code that runs before init, or on a loader that passes null, therefore keeps working
 * with no effect.
 */
package dev.customclaims.core.platform;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Static holder for loader-specific integrations.
 * Initialized from loader entrypoints.
 */
public final class PlatformHelperHolder {
    private static IPlatformHelper platform;
    private static IPermissionHelper permissions;
    private static INetworkHelper network;

    private PlatformHelperHolder() {
    }

    /**
     * Replaces all three helpers in one call; passing null for one leaves its getter on the
     * fallback.
     */
    public static synchronized void init(IPlatformHelper platform, IPermissionHelper permissions, INetworkHelper network) {
        PlatformHelperHolder.platform = platform;
        PlatformHelperHolder.permissions = permissions;
        PlatformHelperHolder.network = network;
    }

    public static IPlatformHelper get() {
        return platform != null ? platform : FallbackPlatformHelper.INSTANCE;
    }

    /**
     * Gives the same result as get.
     */
    public static IPlatformHelper getPlatform() {
        return get();
    }

    public static IPermissionHelper getPermissions() {
        // A new deny-all lambda is made on each call while no permission helper is set.
        return permissions != null ? permissions : (player, node) -> false;
    }

    public static INetworkHelper getNetwork() {
        return network != null ? network : FallbackNetworkHelper.INSTANCE;
    }

    private static final class FallbackPlatformHelper implements IPlatformHelper {
        private static final FallbackPlatformHelper INSTANCE = new FallbackPlatformHelper();

        @Override
        public String getPlatformName() {
            return "unknown";
        }

        @Override
        public boolean isModLoaded(String modId) {
            return false;
        }

        @Override
        public String getModVersion(String modId) {
            return "unknown";
        }

        @Override
        public boolean isDevelopmentEnvironment() {
            return false;
        }

        @Override
        public Path getConfigDirectory() {
            // A relative path, resolved against the process working directory.
            return Paths.get("config");
        }
    }

    private static final class FallbackNetworkHelper implements INetworkHelper {
        private static final FallbackNetworkHelper INSTANCE = new FallbackNetworkHelper();

        @Override
        public boolean canSendToPlayer(ServerPlayer player, String channel) {
            // Returning false tells callers the player cannot take the channel, while both send
            // methods below discard the payload.
            return false;
        }

        @Override
        public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        }

        @Override
        public void sendToServer(CustomPacketPayload payload) {
        }
    }
}
