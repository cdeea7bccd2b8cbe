// Stand-in for the cause of a death.
package net.minecraft.world.damagesource;

public class DamageSource {}
