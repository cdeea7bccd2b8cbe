// Stand-in for Minecraft's registry key: only its id.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {}
