/*
 * War module: builds the war manager on the core territory service and registers the warfare
 * bridge that answers which chunks are contested.
 */
package dev.customclaims.war;

import dev.customclaims.api.war.WarfareBridgeHolder;
import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.service.TerritoryService;
import dev.customclaims.war.service.SectorWedgeService;
import dev.customclaims.war.service.WarManager;

import net.minecraft.server.MinecraftServer;

public final class CustomClaimsWarMod {

    public record Services(WarManager warManager) {
        public void onServerStarted(MinecraftServer server) {
            warManager.onServerStarted(server);
        }
    }

    private static Services services;

    private CustomClaimsWarMod() {
    }

    public static void init() {
        TerritoryService territory = CustomClaimsCoreMod.services().territoryService();
        WarManager manager = new WarManager(territory, new SectorWedgeService(territory));
        services = new Services(manager);
        WarfareBridgeHolder.register((level, pos) ->
                manager.isContested(TerritoryService.levelId(level), pos.x(), pos.z()));
    }

    public static Services services() {
        return services;
    }
}
