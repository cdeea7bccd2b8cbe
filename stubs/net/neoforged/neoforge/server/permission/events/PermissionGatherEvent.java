// Stand-in for NeoForge's permission gathering events.
package net.neoforged.neoforge.server.permission.events;

import java.util.HashSet;
import java.util.Set;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;

/**
 * Only Nodes here; NeoForge also has Handler.
 */
public abstract class PermissionGatherEvent extends Event {
    public static class Nodes extends PermissionGatherEvent {
        private final Set<PermissionNode<?>> nodes = new HashSet<>();

        public Set<PermissionNode<?>> getNodes() { return nodes; }

        public void addNodes(Iterable<PermissionNode<?>> newNodes) { newNodes.forEach(nodes::add); }
    }
}
