/* Every SYNC_INTERVAL_TICKS, sends the contested chunks to each player whose client takes the channel. */
package dev.customclaims.xaero.event;

import dev.customclaims.core.api.model.ChunkPosKey;
import dev.customclaims.core.platform.INetworkHelper;
import dev.customclaims.core.platform.PlatformHelperHolder;
import dev.customclaims.war.CustomClaimsWarMod;
import dev.customclaims.war.service.WarManager;
import dev.customclaims.xaero.config.XaeroCompatConfig;
import dev.customclaims.xaero.network.ClientboundWarMarkersPayload;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class WarMarkerSyncHandler {
    private static int ticks;

    private WarMarkerSyncHandler() {
    }

    public static void onServerTick(MinecraftServer server) {
        if (++ticks < XaeroCompatConfig.SYNC_INTERVAL_TICKS.get()) return;
        ticks = 0;
        List<ClientboundWarMarkersPayload.Marker> markers = new ArrayList<>();
        for (WarManager.War war : CustomClaimsWarMod.services().warManager().activeWars()) {
            for (ChunkPosKey c : war.sector) {
                markers.add(new ClientboundWarMarkersPayload.Marker(c.levelId(), c.x(), c.z(), war.attackerName, war.defenderName));
            }
        }
        ClientboundWarMarkersPayload payload = new ClientboundWarMarkersPayload(markers);
        INetworkHelper network = PlatformHelperHolder.getNetwork();
        String channel = ClientboundWarMarkersPayload.TYPE.id().toString();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (network.canSendToPlayer(player, channel)) network.sendToPlayer(player, payload);
        }
    }
}
