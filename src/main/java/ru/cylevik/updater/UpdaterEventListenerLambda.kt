/*
 * Passes each updater event unchanged to the update manager listener's onUpdaterEvent.
 */
package ru.cylevik.updater

import ru.cylevik.updater.type.UpdaterEvent

internal class UpdaterEventListenerLambda(private val updateController: UpdateManagerImpl) :
    (UpdaterEvent) -> Unit {
    override fun invoke(updaterEvent: UpdaterEvent) {
        updateController.listener.onUpdaterEvent(updaterEvent)
    }
}
