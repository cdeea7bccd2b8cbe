/*
 * Plain Fabric has no permission system, so every query is denied, as on Forge.
 */
package dev.customclaims.fabric.platform;

import dev.customclaims.core.platform.IPermissionHelper;

import net.minecraft.server.level.ServerPlayer;

public final class FabricPermissionHelper implements IPermissionHelper {

    @Override
    public boolean hasPermission(ServerPlayer player, String permissionNode) {
        return false;
    }
}
