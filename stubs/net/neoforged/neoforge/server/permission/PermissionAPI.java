// Stand-in for NeoForge's permission API with the default handler: each gathered node answers its default.
package net.neoforged.neoforge.server.permission;

import java.util.Set;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

public final class PermissionAPI {
    private static Set<PermissionNode<?>> nodes = Set.of();

    public static Set<PermissionNode<?>> getRegisteredNodes() { return nodes; }

    /** Posts the gather event at server start, as the loader does. */
    public static void initializePermissionAPI() {
        nodes = NeoForge.EVENT_BUS.post(new PermissionGatherEvent.Nodes()).getNodes();
    }

    public static <T> T getPermission(ServerPlayer player, PermissionNode<T> node) {
        if (!nodes.contains(node)) throw new IllegalStateException("Node not registered: " + node.getNodeName());
        return node.getDefaultResolver().resolve(player, player.getUUID());
    }
}
