/*
 * Answers every permission query with false, including null player or node, so features gated on
 * hasPermission are never granted here.
 */
package dev.customclaims.forge.platform;

import dev.customclaims.core.platform.IPermissionHelper;

import net.minecraft.server.level.ServerPlayer;

// Sin sistema de permisos en Forge: siempre deniega
public final class ForgePermissionHelper implements IPermissionHelper {

    @Override
    public boolean hasPermission(ServerPlayer player, String permissionNode) {
        return false;
    }
}
