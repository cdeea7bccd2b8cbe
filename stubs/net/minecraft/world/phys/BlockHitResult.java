// Stand-in for the block a player aims at.
package net.minecraft.world.phys;

public class BlockHitResult {}
