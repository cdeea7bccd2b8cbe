// Host stand-in: builds OpacWarfareForgeMod() as the Forge loader does, and fires its events.
package host;

import dev.customclaims.forge.OpacWarfareForgeMod;
import dev.customclaims.forge.platform.ForgeNetworkHelper;
import dev.customclaims.xaero.network.ServerboundStartWarAtPayload;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import static host.Console.dispatcher;
import static host.Console.server;

final class ForgeStart implements Console.Loader {
    public void boot() {
        ModList.get().mods.add("opac_warfare");
        new OpacWarfareForgeMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        EVENT_BUS.post(new ServerStartedEvent(server));
    }

    public void tick() {
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
    }

    public void click(ServerPlayer player) { EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player)); }
    public void die(ServerPlayer player) { EVENT_BUS.post(new LivingDeathEvent(player)); }
    public void send(ServerPlayer player, ServerboundStartWarAtPayload payload) { ForgeNetworkHelper.CHANNEL.receive(payload, player); }

    public void render() {
        // Posts only the END phase, where Forge posts a START and an END client tick each tick.
        EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Posts only Post events, where Forge also posts a Pre event before drawing each overlay.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) EVENT_BUS.post(new RenderGuiOverlayEvent.Post(overlay, new GuiGraphics()));
    }

    public void stop() { EVENT_BUS.post(new ServerStoppingEvent(server)); }
}
