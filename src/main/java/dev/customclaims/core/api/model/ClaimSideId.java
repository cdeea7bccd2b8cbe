/*
 * One side of a territory conflict: a party, or a player who is in no party, by its UUID.
 */
package dev.customclaims.core.api.model;

import java.util.UUID;

public record ClaimSideId(UUID id) {}
