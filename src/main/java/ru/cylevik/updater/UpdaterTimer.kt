/*
 * Schedules automatic dismissal of the updater notification after a configurable timeout. The
 * listener is held weakly, so the timer does not keep it alive.
 */
package ru.cylevik.updater

import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cylevik.updater.configuration.Configuration

class UpdaterTimer(
    listener: UpdateManagerListener?,
    configuration: Configuration?,
    scope: CoroutineScope
) {
    val listener: WeakReference<UpdateManagerListener?> = WeakReference(listener)

    private val scope: CoroutineScope = scope

    var timeoutJob: Job? = null
    /**
     * timeToClose is parsed as whole seconds: "30" gives 30 s, while a null configuration, a null
     * value or text such as "1.5" falls back to 20 s.
     */
    val timeoutMillis: Duration =
        configuration?.timeToClose?.toLongOrNull()?.toDuration(DurationUnit.SECONDS) ?: DEFAULT_TIMEOUT

    /**
     * Closes the shown notification once timeToClose has passed.
     */
    fun start() {
        // The job is kept in timeoutJob so that it can be cancelled; if the listener has been
        // collected by the time the delay ends, nothing is dismissed.
        timeoutJob = scope.launch(Dispatchers.Main) {
            delay(timeoutMillis)
            listener.get()?.dismissUpdaterNotification()
        }
    }

    companion object {
        val DEFAULT_TIMEOUT = 20.toDuration(DurationUnit.SECONDS)
    }
}
