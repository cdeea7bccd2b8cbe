// Stand-in for Forge's player interaction events, shaped as NeoForge's.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerInteractEvent {
    public static class RightClickBlock extends net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock {
        public RightClickBlock(Player player) { super(player); }
    }
}
