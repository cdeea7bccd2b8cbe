/*
 * Fabric start-up for the mod. It installs the Fabric helpers, registers the three config specs,
 * and initializes the core, war and Xaero compatibility modules. It then hooks packet, lifecycle,
 * tick, command, block-use and death events into their handlers. The helpers go in first, so
 * anything that reads PlatformHelperHolder during the later init calls gets Fabric implementations
 * rather than fallbacks.
 */
package dev.customclaims.fabric;

import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.config.CoreConfig;
import dev.customclaims.core.platform.PlatformHelperHolder;
import dev.customclaims.fabric.platform.FabricNetworkHelper;
import dev.customclaims.fabric.platform.FabricPermissionHelper;
import dev.customclaims.fabric.platform.FabricPlatformHelper;
import dev.customclaims.war.CustomClaimsWarMod;
import dev.customclaims.war.command.WarAdminCommand;
import dev.customclaims.war.command.WarCommand;
import dev.customclaims.war.config.WarConfig;
import dev.customclaims.war.event.WarActivityHandler;
import dev.customclaims.war.event.WarLivesEventHandler;
import dev.customclaims.war.event.WarTickHandler;
import dev.customclaims.xaero.CustomClaimsXaeroMod;
import dev.customclaims.xaero.config.XaeroCompatConfig;
import dev.customclaims.xaero.event.WarMarkerSyncHandler;
import dev.customclaims.xaero.network.ClientboundWarMarkersPayload;
import dev.customclaims.xaero.network.ServerboundStartWarAtPayload;

import fuzs.forgeconfigapiport.fabric.api.v5.ConfigRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.neoforged.fml.config.ModConfig;

/**
 * Fabric entrypoint for CustomClaims.
 */
public final class CustomClaimsFabricMod implements ModInitializer {

    /**
     * Used as the owning mod id for each config registration below.
     */
    public static final String MOD_ID = "opac_warfare";

    @Override
    public void onInitialize() {
        // Register Fabric implementations of our cross-loader helpers.
        PlatformHelperHolder.init(
                new FabricPlatformHelper(),
                new FabricPermissionHelper(),
                new FabricNetworkHelper());

        // Register configs via Forge Config API Port
        ConfigRegistry.INSTANCE.register(MOD_ID, ModConfig.Type.COMMON, CoreConfig.SPEC);
        // War and Xaero settings get their own named files; the core spec above uses the file name
        // the config library picks by default.
        ConfigRegistry.INSTANCE.register(MOD_ID, ModConfig.Type.COMMON, WarConfig.SPEC, "opac_warfare-war.toml");
        ConfigRegistry.INSTANCE.register(MOD_ID, ModConfig.Type.COMMON, XaeroCompatConfig.SPEC, "opac_warfare-xaero.toml");

        // Initialize mod systems
        CustomClaimsCoreMod.init();
        CustomClaimsWarMod.init();
        CustomClaimsXaeroMod.init();

        // Register payloads
        PayloadTypeRegistry.clientboundPlay().register(ClientboundWarMarkersPayload.TYPE, ClientboundWarMarkersPayload.STREAM_CODEC);
        // Fabric needs a payload type registered with its codec before a receiver can be attached
        // for it, so this comes before the receiver below.
        PayloadTypeRegistry.serverboundPlay().register(ServerboundStartWarAtPayload.TYPE, ServerboundStartWarAtPayload.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ServerboundStartWarAtPayload.TYPE, (payload, context) -> {
            // Only the sending player is passed to the handler, not the rest of the networking
            // context.
            ServerboundStartWarAtPayload.handle(payload, context.player());
        });

        // Register server lifecycle & tick events
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // On server start, metrics are started before the war services receive the server.
            CustomClaimsCoreMod.services().metricsService().onServerStarted(server);
            CustomClaimsWarMod.services().onServerStarted(server);
        });
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // In this entrypoint only metrics react to shutdown; the war services get no stopping
            // hook here.
            CustomClaimsCoreMod.services().metricsService().onServerStopping(server);
        });
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs once at the end of each server tick; marker sync comes after the war tick, so
            // it works on the state that tick left behind.
            CustomClaimsCoreMod.services().metricsService().onServerTick(server);
            WarTickHandler.onServerTick(server);
            WarMarkerSyncHandler.onServerTick(server);
        });

        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Both command trees are added each time Fabric fires command registration, whatever
            // the environment.
            WarCommand.register(dispatcher);
            WarAdminCommand.register(dispatcher);
        });

        // Count block interactions as player activity
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Only server-side players count, so client-side calls of this callback are ignored.
            if (player instanceof ServerPlayer sp) {
                WarActivityHandler.onPlayerActivity(sp);
            }
            // PASS lets the interaction continue normally, so recording activity never blocks or
            // consumes a block use.
            return InteractionResult.PASS;
        });

        // Track player deaths for war lives
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Deaths of non-player entities are ignored; only server players are passed to the war
            // lives handler.
            if (entity instanceof ServerPlayer player) {
                WarLivesEventHandler.onPlayerDeath(player);
            }
        });
    }
}
