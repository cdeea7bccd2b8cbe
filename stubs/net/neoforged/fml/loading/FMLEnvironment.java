// Stand-in for NeoForge's environment: the side comes from -Ddist=client.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist getDist() {
        return "client".equals(System.getProperty("dist")) ? Dist.CLIENT : Dist.DEDICATED_SERVER;
    }

    public static boolean isProduction() { return true; }
}
