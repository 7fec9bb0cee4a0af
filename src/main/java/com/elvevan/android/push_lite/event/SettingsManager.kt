/*
 * A single getter that hands out the library's EventHandler.
 */
package com.elvevan.android.push_lite.event

/**
 * Gives the host the library's event handler.
 */
interface SettingsManager {
    fun getLibEventHandler(): EventHandler
}
