/*
 * Forwards each non-null player death to the war manager held by the mod's services; a null player
 * is ignored.
 */
package dev.customclaims.war.event;

import dev.customclaims.war.CustomClaimsWarMod;

import net.minecraft.server.level.ServerPlayer;

/**
 * Passes player deaths on to the war manager.
 */
public final class WarLivesEventHandler {

    private WarLivesEventHandler() {}

    public static void onPlayerDeath(ServerPlayer player) {
        if (player != null) {
            CustomClaimsWarMod.services().warManager().onPlayerDeath(player);
        }
    }
}
