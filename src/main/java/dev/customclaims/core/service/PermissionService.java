/*
 * Decides whether a player holds a permission string by trying a series of checks in order. The
 * first is the platform permission handler, then global and category bypass or admin nodes, then
 * entity tags and operator level, and last a configured list of default player permissions. The
 * first check that passes grants access. Command sources that are not players are granted every
 * permission.
 */
package dev.customclaims.core.service;

import dev.customclaims.core.config.CoreConfig;
import dev.customclaims.core.platform.IPermissionHelper;
import dev.customclaims.core.platform.PlatformHelperHolder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class PermissionService {

    public boolean hasPermission(ServerPlayer player, String permission) {
        if (player == null) {
            return false;
        }

        // The helper is fetched from the holder on each call, so the holder must be initialised
        // before any check runs.
        IPermissionHelper permHelper = PlatformHelperHolder.getPermissions();

        // Primary check via the platform permission handler
        if (permHelper.hasPermission(player, permission)) {
            return true;
        }

        // Bypass and admin nodes
        if (isBypassOrAdmin(player, permission)) {
            return true;
        }

        // Fallback checks via entity tags and operator level
        if (player.getTags().contains(permission) || 
            player.getTags().contains("opac.bypass") || 
            isOp(player)) {
            return true;
        }

        // Default permissions configured
        return CoreConfig.DEFAULT_PLAYER_PERMISSIONS.get().contains(permission);
    }

    /**
     * Returns true for the global bypass or admin nodes. It also returns true for the category
     * bypass or admin nodes when the requested permission looks like a warfare or protection node,
     * and that category is inferred from prefixes and substrings only.
     */
    private boolean isBypassOrAdmin(ServerPlayer player, String permission) {
        IPermissionHelper permHelper = PlatformHelperHolder.getPermissions();

        if (permHelper.hasPermission(player, "opac.bypass") || 
            permHelper.hasPermission(player, "opac.admin")) {
            return true;
        }

        // For example "opac.claims.war.declare" matches ".war." and "opac.zone.rollback" matches
        // ".rollback", so both accept the warfare bypass or admin node.
        boolean isWarfareNode = permission.startsWith("opac.warfare.") || 
                                permission.contains(".war.") || 
                                permission.contains(".rollback");
        if (isWarfareNode) {
            if (permHelper.hasPermission(player, "opac.warfare.bypass") || 
                permHelper.hasPermission(player, "opac.warfare.admin")) {
                return true;
            }
        }

        // A permission can match both categories, such as "opac.warfare.explosions.tnt", and then
        // the bypass of either category grants it.
        boolean isProtectionNode = permission.startsWith("opac.protection.") || 
                                   permission.contains(".explosions.") || 
                                   permission.contains(".create.") || 
                                   permission.contains(".assembly.");
        if (isProtectionNode) {
            if (permHelper.hasPermission(player, "opac.protection.bypass") || 
                permHelper.hasPermission(player, "opac.protection.admin")) {
                return true;
            }
        }

        return false;
    }

    public boolean isOp(ServerPlayer player) {
        // The required operator level is read from configuration on every call.
        return player.createCommandSourceStack().hasPermission(CoreConfig.OP_PERMISSION_LEVEL.get());
    }

    /**
     * Overload for CommandSourceStack, generally used in Commands where we might be executing as console or entity.
     */
    public boolean hasPermission(CommandSourceStack source, String permission) {
        // A console source has no entity, so the instanceof test below fails and access is
        // granted.
        if (source.getEntity() instanceof ServerPlayer player) {
            return hasPermission(player, permission);
        }
        
        // If not a player (e.g., console or command block), allow all permissions.
        return true;
    }
}
