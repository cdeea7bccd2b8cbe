// Stand-in for Forge's command registration event, shaped as NeoForge's.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;

public class RegisterCommandsEvent extends net.neoforged.neoforge.event.RegisterCommandsEvent {
    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { super(dispatcher); }
}
