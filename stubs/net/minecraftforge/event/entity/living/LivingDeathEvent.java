// Stand-in for Forge's death event, shaped as NeoForge's.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingDeathEvent extends net.neoforged.neoforge.event.entity.living.LivingDeathEvent {
    public LivingDeathEvent(LivingEntity entity) { super(entity); }
}
