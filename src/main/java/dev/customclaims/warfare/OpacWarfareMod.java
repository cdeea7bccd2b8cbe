/*
 * Entry point that the NeoForge loader builds for this mod. Its constructor wires everything in a
 * fixed order. It installs the NeoForge helpers, registers three COMMON configs and initializes
 * the core, war and Xaero modules. It then subscribes listeners: permission gathering, lifecycle,
 * tick, commands, player activity and death go on the game bus, and payload registration goes on
 * the mod bus. Each listener only forwards to the matching module handler, so the behaviour lives
 * in those modules.
 */
package dev.customclaims.warfare;

import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.config.CoreConfig;
import dev.customclaims.core.platform.NeoForgeNetworkHelper;
import dev.customclaims.core.platform.NeoForgePermissionHelper;
import dev.customclaims.core.platform.NeoForgePlatformHelper;
import dev.customclaims.core.platform.PlatformHelperHolder;
import dev.customclaims.war.CustomClaimsWarMod;
import dev.customclaims.war.command.WarCommand;
import dev.customclaims.war.config.WarConfig;
import dev.customclaims.war.event.WarActivityHandler;
import dev.customclaims.war.event.WarLivesEventHandler;
import dev.customclaims.war.event.WarTickHandler;
import dev.customclaims.xaero.CustomClaimsXaeroMod;
import dev.customclaims.xaero.client.ClientEventRegistrar;
import dev.customclaims.xaero.config.XaeroCompatConfig;
import dev.customclaims.xaero.event.WarMarkerSyncHandler;
import dev.customclaims.xaero.network.XaeroNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * The annotation value must stay equal to MOD_ID and to the mod id the loader expects; the loader
 * passes the mod bus and container to the constructor.
 */
@Mod("opac_warfare")
public final class OpacWarfareMod {

    /**
     * Duplicates the annotation literal, so a change to one must be made to the other.
     */
    public static final String MOD_ID = "opac_warfare";

    public OpacWarfareMod(IEventBus modEventBus, ModContainer modContainer) {
        // Helpers are installed first, so they are in place before any module init or listener
        // below runs.
        PlatformHelperHolder.init(
                new NeoForgePlatformHelper(),
                new NeoForgePermissionHelper(),
                new NeoForgeNetworkHelper()
        );

        // Register configs
        modContainer.registerConfig(ModConfig.Type.COMMON, CoreConfig.SPEC);
        // Explicit file names give each extra COMMON config its own file, while the unnamed core
        // config keeps the default common file name for this mod.
        modContainer.registerConfig(ModConfig.Type.COMMON, WarConfig.SPEC,
                "opac_warfare-war.toml");
        modContainer.registerConfig(ModConfig.Type.COMMON, XaeroCompatConfig.SPEC,
                "opac_warfare-xaero.toml");

        // Initialize modules
        CustomClaimsCoreMod.init();
        // Modules start in the order core, war, Xaero, after the configs are registered.
        CustomClaimsWarMod.init();
        // Xaero compat initializes last, after the war module it builds on.
        CustomClaimsXaeroMod.init();

        // Permission gather
        NeoForge.EVENT_BUS.addListener(NeoForgePermissionHelper::onGatherNodes);

        // Network registration
        modEventBus.addListener(XaeroNetwork::registerPayloads);

        // Lifecycle subscriptions
        NeoForge.EVENT_BUS.addListener((ServerStartedEvent event) -> {
            // Metrics are notified before the war services within the same started event.
            CustomClaimsCoreMod.services().metricsService().onServerStarted(event.getServer());
            // War services receive the started server after metrics have been notified.
            CustomClaimsWarMod.services().onServerStarted(event.getServer());
        });
        // Only metrics react to server stopping; war services get no stop callback here.
        NeoForge.EVENT_BUS.addListener((ServerStoppingEvent event) ->
                CustomClaimsCoreMod.services().metricsService().onServerStopping(event.getServer()));

        // Post runs after the server has processed the tick, and each tick calls metrics, war
        // logic and marker sync in that order.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> {
            CustomClaimsCoreMod.services().metricsService().onServerTick(event.getServer());
            // War state advances each tick before markers are synced.
            WarTickHandler.onServerTick(event.getServer());
            // Markers sync after the war tick, so they reflect that tick's changes.
            WarMarkerSyncHandler.onServerTick(event.getServer());
        });

        // Commands registration
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) ->
                WarCommand.register(event.getDispatcher()));

        // Activity tracking hooks
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.RightClickBlock event) -> {
            // These interact events can also fire for client-side players; the ServerPlayer check
            // keeps activity tracking on the server.
            if (event.getEntity() instanceof ServerPlayer player) {
                WarActivityHandler.onPlayerActivity(player);
            }
        });
        // Left clicks on blocks count as activity the same way right clicks do.
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.LeftClickBlock event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                WarActivityHandler.onPlayerActivity(player);
            }
        });
        // Interacting with an entity also counts as player activity.
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.EntityInteract event) -> {
            if (event.getEntity() instanceof ServerPlayer player) {
                WarActivityHandler.onPlayerActivity(player);
            }
        });

        // Death tracking hook
        NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) -> {
            // Living deaths of all entities reach this listener; only server players are passed on
            // for life tracking.
            if (event.getEntity() instanceof ServerPlayer player) {
                WarLivesEventHandler.onPlayerDeath(player);
            }
        });

        // Client event registration (client-only class, guarded by Dist check)
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            ClientEventRegistrar.register();
        }
    }
}
