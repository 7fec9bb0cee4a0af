/*
 * Suspends for the owner's timeout, then on the main thread dismisses the notification, but only
 * if the weakly held listener still exists.
 */
package ru.cylevik.updater

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScheduledDismissCoroutine(private val owner: UpdaterTimer) {
    suspend fun dismissAfterDelay() {
        delay(owner.timeoutMillis)

        withContext(Dispatchers.Main) {
            owner.listener.get()?.dismissUpdaterNotification()
        }
    }
}
