// Stand-in for NeoForge's permission value type.
package net.neoforged.neoforge.server.permission.nodes;

public final class PermissionType<T> {}
