// Host stand-in: calls CustomClaimsFabricMod.onInitialize() as the Fabric loader does, and fires its callbacks.
package host;

import dev.customclaims.fabric.CustomClaimsFabricMod;
import dev.customclaims.xaero.network.ServerboundStartWarAtPayload;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

import static host.Console.dispatcher;
import static host.Console.server;

final class FabricStart implements Console.Loader {
    public void boot() {
        FabricLoader.getInstance().mods.add(CustomClaimsFabricMod.MOD_ID);
        new CustomClaimsFabricMod().onInitialize();
        CommandRegistrationCallback.EVENT.callbacks().forEach(c -> c.register(dispatcher, null, Commands.CommandSelection.DEDICATED));
        ServerLifecycleEvents.SERVER_STARTED.callbacks().forEach(c -> c.accept(server));
    }

    public void tick() { ServerTickEvents.END_SERVER_TICK.callbacks().forEach(c -> c.accept(server)); }
    /**
     * Passes a null hit result, where Fabric passes the clicked block's BlockHitResult.
     */
    public void click(ServerPlayer player) { UseBlockCallback.EVENT.callbacks().forEach(c -> c.interact(player, player.level(), InteractionHand.MAIN_HAND, null)); }
    /**
     * Passes a null damage source, where Fabric passes the one that killed the entity.
     */
    public void die(ServerPlayer player) { ServerLivingEntityEvents.AFTER_DEATH.callbacks().forEach(c -> c.afterDeath(player, null)); }
    public void send(ServerPlayer player, ServerboundStartWarAtPayload payload) { ServerPlayNetworking.receive(player, payload); }
    public void render() { System.out.println("[console] the Fabric entry registers no client overlay"); }
    public void stop() { ServerLifecycleEvents.SERVER_STOPPING.callbacks().forEach(c -> c.accept(server)); }
}
