/*
 * Mixes a map's hash into a running hash as (map.hashCode() + hash) * 31.
 */
package com.garbetix.form;

import java.util.Map;

public final class MapHashMixer {
    public static int mixMap(
        Map map,
        int hash
    ) {
        return (map.hashCode() + hash) * 31;
    }
}
