/*
 * Turns any history-loading error into HistoryLoadError, dropping the throwable's details.
 */
package ru.cylevik.chat.domain.feature

object HistoryLoadErrorMapper : (Throwable) -> ChatEffect {

    override fun invoke(throwable: Throwable): ChatEffect {
        return ChatEffect.HistoryLoadError
    }
}
