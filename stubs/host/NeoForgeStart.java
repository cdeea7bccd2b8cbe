// Host stand-in: boots OpacWarfareMod(modBus, container) as the NeoForge loader does, and fires its events.
package host;

import dev.customclaims.warfare.OpacWarfareMod;
import dev.customclaims.xaero.network.ServerboundStartWarAtPayload;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.permission.PermissionAPI;

import static host.Console.dispatcher;
import static host.Console.server;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

/**
 * Boots the mod in fixed order, as the NeoForge loader would: build it on a fresh mod bus,
 * register payloads, then commands, gather permission nodes, and post server start; each later
 * method posts an event or delivers a payload.
 */
final class NeoForgeStart implements Console.Loader {
    public void boot() {
        IEventBus modBus = BusBuilder.builder().build();
        new OpacWarfareMod(modBus, new ModContainer(OpacWarfareMod.MOD_ID));
        modBus.post(new RegisterPayloadHandlersEvent());
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        PermissionAPI.initializePermissionAPI();
        System.out.println("[console] permission nodes gathered: " + PermissionAPI.getRegisteredNodes().size());
        EVENT_BUS.post(new ServerStartedEvent(server));
    }

    public void tick() { EVENT_BUS.post(new ServerTickEvent.Post(server)); }
    public void click(ServerPlayer player) { EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player)); }
    public void die(ServerPlayer player) { EVENT_BUS.post(new LivingDeathEvent(player)); }
    public void send(ServerPlayer player, ServerboundStartWarAtPayload payload) { NetworkRegistry.deliver(false, payload, player, true); }

    public void render() {
        EVENT_BUS.post(new ClientTickEvent.Post());
        EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()));
    }

    public void stop() { EVENT_BUS.post(new ServerStoppingEvent(server)); }
}
