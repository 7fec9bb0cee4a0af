/*
 * A single getter, and a null Location is an allowed answer.
 */
package com.elvevan.android.push_lite.repo.location

import android.location.Location

/**
 * Set by the host to add the device's location to synced messages (enrichment).
 */
interface LocationProvider {
    fun getLocation(): Location?
}
