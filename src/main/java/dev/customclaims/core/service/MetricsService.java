/*
 * Sends a small JSON event to the configured endpoint on server start, on stop and every 6000
 * ticks, when metrics are on. Requests run off the server thread; failures are logged only with
 * debug logging on.
 */
package dev.customclaims.core.service;

import dev.customclaims.core.CustomClaimsCoreMod;
import dev.customclaims.core.platform.IPlatformHelper;
import dev.customclaims.core.platform.PlatformHelperHolder;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.MinecraftServer;

public final class MetricsService {
    private static final int HEARTBEAT_TICKS = 6000;

    private final ConfigManager config;
    private final HttpClient http = HttpClient.newHttpClient();
    private long ticks;

    public MetricsService(ConfigManager config) {
        this.config = config;
    }

    public void onServerStarted(MinecraftServer server) {
        send("server_started", server);
    }

    public void onServerStopping(MinecraftServer server) {
        // The last event may still be in flight as the server shuts down, so wait for it briefly.
        send("server_stopping", server).completeOnTimeout(null, 5, TimeUnit.SECONDS).join();
    }

    public void onServerTick(MinecraftServer server) {
        if (++ticks % HEARTBEAT_TICKS == 0) {
            send("heartbeat", server);
        }
    }

    private CompletableFuture<?> send(String event, MinecraftServer server) {
        if (!config.metricsEnabled()) {
            return CompletableFuture.completedFuture(null);
        }
        IPlatformHelper platform = PlatformHelperHolder.get();
        String json = String.format("{\"event\":\"%s\",\"platform\":\"%s\",\"version\":\"%s\",\"players\":%d}",
                event, platform.getPlatformName(), platform.getModVersion(CustomClaimsCoreMod.MOD_ID),
                server.getPlayerCount());
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(config.metricsEndpoint()))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(json))
                    .build();
            return http.sendAsync(request, HttpResponse.BodyHandlers.discarding()).handle((response, error) -> {
                if (error != null) {
                    CustomClaimsCoreMod.debug("Metrics send failed: " + error);
                }
                return null;
            });
        } catch (IllegalArgumentException e) {
            CustomClaimsCoreMod.debug("Metrics endpoint invalid: " + e.getMessage());
            return CompletableFuture.completedFuture(null);
        }
    }
}
