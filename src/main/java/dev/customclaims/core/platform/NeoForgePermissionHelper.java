/*
 * Builds a fixed table of boolean permission nodes when the class loads, keyed by "modId.path". It
 * hands that table to NeoForge's permission gather event and answers checks against it. A check
 * first maps the requested name to its canonical key through CustomClaimsPermissions, then looks
 * up the node and asks PermissionAPI. A null argument, an unknown name or any exception from the
 * permission API gives false. Any static use, including the gather listener reference, triggers
 * class initialization, so the table is full before the event reads it.
 */
package dev.customclaims.core.platform;

import dev.customclaims.core.permissions.CustomClaimsPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.permission.PermissionAPI;
import net.neoforged.neoforge.server.permission.events.PermissionGatherEvent;
import net.neoforged.neoforge.server.permission.nodes.PermissionNode;
import net.neoforged.neoforge.server.permission.nodes.PermissionTypes;

public final class NeoForgePermissionHelper implements IPermissionHelper {

    /**
     * Only the static initializer writes to this map; as a HashMap, its iteration order, and so
     * the order nodes are handed out, is unspecified.
     */
    private static final Map<String, PermissionNode<Boolean>> NODES = new HashMap<>();

    static {
        // The boolean is the answer given when no permission handler overrides the node: here any
        // player may start wars by default, while cancel is denied unless granted.
        registerNode("opac", "warfare.start", true, "Start wars");
        registerNode("opac", "warfare.cancel", false, "Cancel wars");
        registerNode("opac", "warfare.status", true, "View war status");
        registerNode("opac", "warfare.admin", false, "War administration");
        registerNode("opac", "warfare.bypass", false, "Bypass war restrictions");
        registerNode("opac", "warfare.rollback", false, "Perform rollback");
        registerNode("opac", "protection.claimrules", true, "Use /claimrules GUI");
        registerNode("opac", "protection.explosions.status", true, "Check explosion rule");
        registerNode("opac", "protection.explosions.toggle", true, "Toggle explosion rule");
        registerNode("opac", "protection.create.status", true, "Check Create machine rule");
        registerNode("opac", "protection.create.toggle", true, "Toggle Create machine rule");
        registerNode("opac", "protection.assembly.status", true, "Check assembly rule");
        registerNode("opac", "protection.assembly.toggle", true, "Toggle assembly rule");
        registerNode("opac", "protection.limits.reset", false, "Reset interaction limits");
        registerNode("opac", "protection.bypass", false, "Bypass protection limits");
        registerNode("opac", "protection.admin", false, "Protection administration");
        registerNode("opac", "admin", false, "OPaC administration");
        registerNode("opac", "bypass", false, "Global OPaC bypass");
    }

    private static PermissionNode<Boolean> registerNode(
            String modId, String nodePath, boolean defaultVal, String description) {
        PermissionNode<Boolean> node = new PermissionNode<>(
                modId, nodePath, PermissionTypes.BOOLEAN,
                (player, uuid, ctx) -> defaultVal
        );
        node.setInformation(
                Component.literal(modId + "." + nodePath),
                Component.literal(description)
        );
        // The key matches the node's full name, e.g. "opac" + "." + "warfare.start" gives
        // "opac.warfare.start"; a repeated key would replace the earlier node.
        NODES.put(modId + "." + nodePath, node);
        return node;
    }

    /**
     * Returns null when the canonical form of the name is not one of the registered keys.
     */
    public static PermissionNode<Boolean> getNode(String permission) {
        String canonical = CustomClaimsPermissions.resolveCanonical(permission);
        return NODES.get(canonical);
    }

    public static void onGatherNodes(PermissionGatherEvent.Nodes event) {
        // Passes a fresh copy of the node values so the event never holds the backing map's view.
        event.addNodes(new ArrayList<>(NODES.values()));
    }

    public static List<PermissionNode<Boolean>> allNodes() {
        // A snapshot: nodes added to the map later would not appear in a list already returned.
        return Collections.unmodifiableList(new ArrayList<>(NODES.values()));
    }

    @Override
    public boolean hasPermission(ServerPlayer player, String permissionNode) {
        if (player == null || permissionNode == null) return false;
        PermissionNode<Boolean> node = getNode(permissionNode);
        // Unknown permission names are denied outright instead of falling back to any default.
        if (node == null) return false;
        // Any failure inside the permission API is treated as a denial rather than passed to the
        // caller.
        try {
            return PermissionAPI.getPermission(player, node);
        } catch (Exception e) {
            return false;
        }
    }
}
