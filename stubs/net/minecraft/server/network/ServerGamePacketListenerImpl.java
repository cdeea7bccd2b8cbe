// Stand-in for a player's connection: the mod channels its client accepts.
package net.minecraft.server.network;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.Identifier;

public class ServerGamePacketListenerImpl {
    /** Every channel a mod registered; a modded client accepts them all when it joins. */
    public static final Set<Identifier> MOD_CHANNELS = new HashSet<>();
    public final Set<Identifier> channels = new HashSet<>(MOD_CHANNELS);
}
