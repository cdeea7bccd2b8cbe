/*
 * Forge entry point that installs the Forge platform helpers, then initializes the core, war and
 * Xaero modules in that order, and registers their three common config specs. Packet registration
 * is deferred to common setup rather than done in the constructor. Once registered on the main
 * Forge bus, the instance forwards server lifecycle, end-of-tick, command registration, block
 * right-click and player death events to the module handlers. A separate client-only listener
 * forwards client ticks and post-hotbar rendering to the overlay service.
 */
package dev.customclaims.forge;

import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.config.CoreConfig;
import dev.customclaims.core.platform.PlatformHelperHolder;
import dev.customclaims.forge.platform.ForgeNetworkHelper;
import dev.customclaims.forge.platform.ForgePermissionHelper;
import dev.customclaims.forge.platform.ForgePlatformHelper;
import dev.customclaims.war.CustomClaimsWarMod;
import dev.customclaims.war.command.WarAdminCommand;
import dev.customclaims.war.command.WarCommand;
import dev.customclaims.war.config.WarConfig;
import dev.customclaims.war.event.WarActivityHandler;
import dev.customclaims.war.event.WarLivesEventHandler;
import dev.customclaims.war.event.WarTickHandler;
import dev.customclaims.xaero.CustomClaimsXaeroMod;
import dev.customclaims.xaero.client.ClientOverlayService;
import dev.customclaims.xaero.config.XaeroCompatConfig;
import dev.customclaims.xaero.event.WarMarkerSyncHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("opac_warfare")
public final class OpacWarfareForgeMod {
    public OpacWarfareForgeMod() {
        // Registrar helpers de plataforma (antes de inicializar el core)
        PlatformHelperHolder.init(
                new ForgePlatformHelper(),
                new ForgePermissionHelper(),
                new ForgeNetworkHelper()
        );

        // Inicializar el núcleo compartido
        CustomClaimsCoreMod.init();

        // Inicializar el modulo de war
        CustomClaimsWarMod.init();

        // Inicializar el modulo de integración Xaero
        CustomClaimsXaeroMod.init();

        // Setup de red en common setup
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);

        // No file name is given here, so Forge uses its default common config file name for this
        // mod id, while the war and Xaero specs each get their own named TOML file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CoreConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WarConfig.SPEC, "opac_warfare-war.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, XaeroCompatConfig.SPEC, "opac_warfare-xaero.toml");

        // Registering an instance subscribes its non-static @SubscribeEvent methods to the main
        // game bus, not the mod bus used for common setup above.
        MinecraftForge.EVENT_BUS.register(this);

        // Eventos de cliente
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // FMLEnvironment.dist is the physical side, so a dedicated server never registers
            // these handlers and never reaches the client overlay code.
            MinecraftForge.EVENT_BUS.register(new ClientForgeEvents());
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs registerPackets on the main thread after the parallel setup phase,
        // instead of on the setup worker thread that delivers this event.
        event.enqueueWork(ForgeNetworkHelper::registerPackets);
    }

    // -------------------------------------------------------------------------
    // Métricas (event bus principal de Forge)
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onServerStarted(ServerStartedEvent event) {
        // The metrics service is looked up through services() on every call rather than cached in
        // this class.
        CustomClaimsCoreMod.services().metricsService().onServerStarted(event.getServer());
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        CustomClaimsCoreMod.services().metricsService().onServerStopping(event.getServer());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Tick events fire at both START and END of each tick; filtering to END runs each handler
        // once per tick, after the world has ticked. Marker sync runs after WarTickHandler, so it
        // sees whatever the war tick changed in the same tick.
        if (event.phase == TickEvent.Phase.END) {
            CustomClaimsCoreMod.services().metricsService().onServerTick(event.getServer());
            WarTickHandler.onServerTick(event.getServer());
            WarMarkerSyncHandler.onServerTick(event.getServer());
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Forge fires this event on server start and on reload, so both command trees are rebuilt
        // each time with the new dispatcher.
        WarCommand.register(event.getDispatcher());
        WarAdminCommand.register(event.getDispatcher());
    }

    // -------------------------------------------------------------------------
    // Eventos de juego
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent.RightClickBlock event) {
        // RightClickBlock fires on both logical sides; only the server side has a ServerPlayer, so
        // activity is counted once and client-side clicks are ignored.
        if (event.getEntity() instanceof ServerPlayer player) {
            WarActivityHandler.onPlayerActivity(player);
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Deaths of mobs and other non-player entities fall through without effect.
        if (event.getEntity() instanceof ServerPlayer player) {
            WarLivesEventHandler.onPlayerDeath(player);
        }
    }

    // -------------------------------------------------------------------------
    // Eventos de Cliente
    // -------------------------------------------------------------------------

    private static final class ClientForgeEvents {

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            // Same START/END filter as the server tick, so the overlay service advances once per
            // client tick.
            if (event.phase == TickEvent.Phase.END) {
                ClientOverlayService.onClientTick();
            }
        }

        @SubscribeEvent
        public void onRenderGui(RenderGuiOverlayEvent.Post event) {
            // Post fires after each vanilla overlay is drawn; matching only the hotbar makes the
            // custom overlay render once per frame, after the hotbar.
            if (event.getOverlay() == VanillaGuiOverlay.HOTBAR.type()) {
                ClientOverlayService.onRenderGui(event.getGuiGraphics());
            }
        }
    }
}
