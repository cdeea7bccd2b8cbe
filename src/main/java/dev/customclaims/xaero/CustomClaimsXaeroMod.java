/*
 * Xaero map compatibility module: war markers to map clients, war starts from the map. Its parts
 * are wired by each loader's entry class; init reads no config, since Forge loads configs later.
 */
package dev.customclaims.xaero;

public final class CustomClaimsXaeroMod {
    private CustomClaimsXaeroMod() {
    }

    public static void init() {
    }
}
