/* Client HUD: one line naming the war while the local player stands in a contested chunk. */
package dev.customclaims.xaero.client;

import dev.customclaims.xaero.network.ClientboundWarMarkersPayload.Marker;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;

public final class ClientOverlayService {
    private static List<Marker> markers = List.of();
    private static Marker current;

    private ClientOverlayService() {
    }

    public static void setMarkers(List<Marker> newMarkers) {
        markers = List.copyOf(newMarkers);
    }

    public static void onClientTick() {
        Player player = Minecraft.getInstance().player;
        current = null;
        if (player == null) return;
        String levelId = player.level().dimension().identifier().toString();
        ChunkPos pos = player.chunkPosition();
        current = markers.stream()
                .filter(m -> m.levelId().equals(levelId) && m.x() == pos.x() && m.z() == pos.z())
                .findFirst().orElse(null);
    }

    public static void onRenderGui(GuiGraphics graphics) {
        if (current == null) return;
        graphics.drawString(Minecraft.getInstance().font,
                "War zone: " + current.attacker() + " vs " + current.defender(), 4, 4, 0xFFFF5555);
    }
}
