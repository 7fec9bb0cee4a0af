/*
 * Function object that passes each UpdaterEvent to the current listener of the given
 * UpdateManagerImpl.
 */
package ru.cylevik.updater

import ru.cylevik.updater.type.UpdaterEvent

class UpdaterEventForwarder(
    val updateManager: UpdateManagerImpl
) : (UpdaterEvent) -> Unit {
    override fun invoke(event: UpdaterEvent) {
        updateManager.listener.onUpdaterEvent(event)
    }
}
