// Stand-in for Forge's environment: the side comes from -Ddist=client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = "client".equals(System.getProperty("dist")) ? Dist.CLIENT : Dist.DEDICATED_SERVER;
    public static final boolean production = true;
}
