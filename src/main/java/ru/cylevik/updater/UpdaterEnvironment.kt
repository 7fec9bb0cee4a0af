/*
 * Holds a context and an optional event forwarder; ApkUpdater passes it to UpdateManagerImpl as
 * the installer launcher.
 */
package ru.cylevik.updater

import android.content.Context

class UpdaterEnvironment(val context: Context) {

    var listenerForwarder: UpdaterEventForwarder? = null
}
