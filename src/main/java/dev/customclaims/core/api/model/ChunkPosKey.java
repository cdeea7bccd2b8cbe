/*
 * A chunk position together with the id of its level, usable as a map or set key.
 */
package dev.customclaims.core.api.model;

public record ChunkPosKey(String levelId, int x, int z) {}
