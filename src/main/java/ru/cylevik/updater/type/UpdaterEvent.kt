/*
 * Defines a closed set of updater events in two branches: action events with no parameters, and
 * error events that carry a throwable. Both levels are sealed, so a when expression over
 * UpdaterEvent can cover every case without an else branch.
 */
package ru.cylevik.updater.type

sealed class UpdaterEvent {
    sealed class UpdaterActionEvent : UpdaterEvent() {
        object UpdaterInstallLaterEvent : UpdaterActionEvent()
        object UpdaterInstallApproveEvent : UpdaterActionEvent()
        object UpdaterUpdateLaterEvent : UpdaterActionEvent()
        object UpdaterGoogleStartedEvent : UpdaterActionEvent()
        object UpdaterHuaweiStartedEvent : UpdaterActionEvent()
        object UpdaterAlreadyInstalledEvent : UpdaterActionEvent()
        object UpdaterManagerRunningEvent : UpdaterActionEvent()
        object UpdaterManagerSuccessEvent : UpdaterActionEvent()
        object UpdaterManagerPendingEvent : UpdaterActionEvent()
        object UpdaterManagerPausedEvent : UpdaterActionEvent()
    }
    /**
     * Each subclass overrides throwable, and only the download status error lets it stay null.
     */
    sealed class UpdaterErrorEvent(open val throwable: Throwable? = null) : UpdaterEvent() {
        class UpdaterDownloadErrorEvent(override val throwable: Throwable) : UpdaterErrorEvent()
        class UpdaterInstallationErrorEvent(override val throwable: Throwable): UpdaterErrorEvent()
        class UpdaterDownloadStatusErrorEvent(override val throwable: Throwable? = null): UpdaterErrorEvent()
    }
}
