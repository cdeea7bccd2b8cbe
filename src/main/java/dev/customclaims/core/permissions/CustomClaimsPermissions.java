/*
 * Maps older customclaims permission nodes onto their current opac nodes, so callers can check one
 * canonical name. The static block fills a private map once, at class load, from each legacy
 * constant to its replacement. resolveCanonical looks a node up and returns either the mapped name
 * or the input unchanged. getAliases exposes the same map read-only.
 */
package dev.customclaims.core.permissions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CustomClaimsPermissions {
    // war
    public static final String WAR_START = "opac.warfare.start";
    public static final String WAR_CANCEL = "opac.warfare.cancel";
    public static final String WAR_STATUS = "opac.warfare.status";
    public static final String WAR_ADMIN = "opac.warfare.admin";
    public static final String WAR_BYPASS = "opac.warfare.bypass";
    public static final String ROLLBACK = "opac.warfare.rollback";

    // protection
    public static final String CLAIMRULES = "opac.protection.claimrules";
    public static final String EXPLOSIONS_STATUS = "opac.protection.explosions.status";
    public static final String EXPLOSIONS_TOGGLE = "opac.protection.explosions.toggle";
    public static final String CREATE_STATUS = "opac.protection.create.status";
    public static final String CREATE_TOGGLE = "opac.protection.create.toggle";
    public static final String ASSEMBLY_STATUS = "opac.protection.assembly.status";
    public static final String ASSEMBLY_TOGGLE = "opac.protection.assembly.toggle";
    public static final String LIMITS_RESET = "opac.protection.limits.reset";

    public static final String PROTECTION_BYPASS = "opac.protection.bypass";
    public static final String PROTECTION_ADMIN = "opac.protection.admin";
    public static final String ADMIN = "opac.admin";
    public static final String BYPASS = "opac.bypass";

    // legacy aliases
    public static final String LEGACY_ADMIN = "customclaims.admin";
    public static final String LEGACY_BYPASS = "customclaims.bypass";
    public static final String LEGACY_WAR_START = "customclaims.war.start";
    public static final String LEGACY_WAR_CANCEL = "customclaims.war.cancel";
    public static final String LEGACY_WAR_STATUS = "customclaims.war.status";
    public static final String LEGACY_WAR_ADMIN = "customclaims.war.admin";
    public static final String LEGACY_ROLLBACK = "customclaims.rollback";
    public static final String LEGACY_CLAIMRULES = "customclaims.claimrules";
    public static final String LEGACY_LIMITS_RESET = "customclaims.limits.reset";
    public static final String LEGACY_EXPLOSIONS_STATUS = "customclaims.explosions.status";
    public static final String LEGACY_EXPLOSIONS_TOGGLE = "customclaims.explosions.toggle";
    public static final String LEGACY_CREATE_STATUS = "customclaims.create.status";
    public static final String LEGACY_CREATE_TOGGLE = "customclaims.create.toggle";
    public static final String LEGACY_ASSEMBLY_STATUS = "customclaims.assembly.status";
    public static final String LEGACY_ASSEMBLY_TOGGLE = "customclaims.assembly.toggle";

    /**
     * Keys are legacy nodes and values are canonical ones; only the static block writes to it, so
     * later reads see a fixed table.
     */
    private static final Map<String, String> ALIAS_MAP = new HashMap<>();

    static {
        // Every legacy constant gets one entry here; WAR_BYPASS, PROTECTION_BYPASS and
        // PROTECTION_ADMIN have no legacy counterpart and so are never mapped.
        alias(LEGACY_ADMIN, ADMIN);
        alias(LEGACY_BYPASS, BYPASS);

        alias(LEGACY_WAR_START, WAR_START);
        alias(LEGACY_WAR_CANCEL, WAR_CANCEL);
        alias(LEGACY_WAR_STATUS, WAR_STATUS);
        alias(LEGACY_WAR_ADMIN, WAR_ADMIN);
        alias(LEGACY_ROLLBACK, ROLLBACK);

        alias(LEGACY_CLAIMRULES, CLAIMRULES);
        alias(LEGACY_LIMITS_RESET, LIMITS_RESET);
        alias(LEGACY_EXPLOSIONS_STATUS, EXPLOSIONS_STATUS);
        alias(LEGACY_EXPLOSIONS_TOGGLE, EXPLOSIONS_TOGGLE);
        alias(LEGACY_CREATE_STATUS, CREATE_STATUS);
        alias(LEGACY_CREATE_TOGGLE, CREATE_TOGGLE);
        alias(LEGACY_ASSEMBLY_STATUS, ASSEMBLY_STATUS);
        alias(LEGACY_ASSEMBLY_TOGGLE, ASSEMBLY_TOGGLE);
    }

    private CustomClaimsPermissions() {
    }

    /**
     * A repeated legacy key would overwrite the earlier mapping, since put replaces the existing
     * value.
     */
    private static void alias(String legacy, String canonical) {
        ALIAS_MAP.put(legacy, canonical);
    }

    /**
     * Example: "customclaims.war.start" resolves to "opac.warfare.start", while
     * "opac.warfare.start" or any unknown node comes back as given; a null node returns null
     * because the map holds no null key.
     */
    public static String resolveCanonical(String node) {
        return ALIAS_MAP.getOrDefault(node, node);
    }

    /**
     * The returned view reflects the live map but rejects writes, so callers cannot add or remove
     * aliases.
     */
    public static Map<String, String> getAliases() {
        return Collections.unmodifiableMap(ALIAS_MAP);
    }
}
