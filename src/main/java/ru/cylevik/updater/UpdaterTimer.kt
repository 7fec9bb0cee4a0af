package ru.cylevik.updater

import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.cylevik.updater.configuration.Configuration

class UpdaterTimer(
    listener: UpdateManagerListener?,
    configuration: Configuration?,
    scope: CoroutineScope
) {
    /**
     * Held weakly so a pending timer does not keep the listener alive.
     */
    val listener: WeakReference<UpdateManagerListener?> = WeakReference(listener)

    var timeoutJob: Job? = null
    /**
     * timeToClose is read as whole seconds, so "45" gives 45 s. Null or non-numeric text falls
     * back to 20 s.
     */
    val timeoutMillis: Duration =
        configuration?.timeToClose?.toLongOrNull()?.toDuration(DurationUnit.SECONDS) ?: DEFAULT_TIMEOUT

    companion object {
        val DEFAULT_TIMEOUT = 20.toDuration(DurationUnit.SECONDS)
    }
}
