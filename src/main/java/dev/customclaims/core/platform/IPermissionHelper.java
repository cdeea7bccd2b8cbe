/*
 * Answers whether a server player holds a given permission node string.
 */
package dev.customclaims.core.platform;

import net.minecraft.server.level.ServerPlayer;

/**
 * Minimal permission abstraction.
 */
public interface IPermissionHelper {
    boolean hasPermission(ServerPlayer player, String permissionNode);
}
