/*
 * Contract for a packet: an identifying resource location and how it serializes itself into a byte
 * buffer.
 */
package dev.customclaims.core.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    ResourceLocation id();
    void write(FriendlyByteBuf buf);
}
