/*
 * Keeps a process-wide, in-memory flag saying whether the session is updating. One registered
 * listener is notified each time that flag changes value.
 */
package ru.zenrolio.auth.api

typealias SessionUpdateListener = () -> Unit

object SessionInMemoryState: NavigationStateObservable {

    private var sessionIsUpdating: Boolean = false
    private var sessionUpdateListener: SessionUpdateListener? = null
    private var sessionExpiredListener: SessionUpdateListener? = null

    /**
     * Defaults to a no-op, so nothing is logged until a caller assigns its own function.
     */
    var logDebug: (tag: String, message: String) -> Unit = { _, _ -> }

    fun setSessionIsUpdating(sessionIsUpdating: Boolean) {
        logDebug.invoke("SIGN_IN", "SessionInMemoryState set sessionIsUpdating: $sessionIsUpdating")
        // The listener fires only on a real change. Setting the same value again is logged but
        // does not notify.
        if (this.sessionIsUpdating != sessionIsUpdating) {
            this.sessionIsUpdating = sessionIsUpdating
            sessionUpdateListener?.invoke()
        }
    }

    override fun setSessionUpdateListener(listener: SessionUpdateListener) {
        // Each call replaces the previous listener, so only the last one registered is kept.
        this.sessionUpdateListener = listener
    }

    override fun isSessionUpdating() = sessionIsUpdating

    override fun setSessionExpiredListener(listener: SessionUpdateListener) {
        this.sessionExpiredListener = listener
    }
}
