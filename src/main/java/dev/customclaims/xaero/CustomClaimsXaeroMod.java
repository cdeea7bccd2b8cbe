/* Xaero map compatibility module: war markers to map clients, war starts from the map. */
package dev.customclaims.xaero;

import dev.customclaims.core.CustomClaimsCoreMod;

public final class CustomClaimsXaeroMod {
    private CustomClaimsXaeroMod() {
    }

    public static void init() {
        CustomClaimsCoreMod.debug("Xaero compat module initialized");
    }
}
