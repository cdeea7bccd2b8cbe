// Stand-in for Minecraft's older name of Identifier.
package net.minecraft.resources;

public class ResourceLocation extends Identifier {
    public ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }
}
