/*
 * Expands one HistoryLoaded effect into three effects emitted in order: a progress-or-empty
 * effect, ChatGotReady, then the loaded history itself.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.toObservable

class HistoryLoadedEffectsMapper(
    private val count: Int
) :
    (ChatEffect.HistoryLoaded) -> ObservableSource<out ChatEffect> {
    override fun invoke(historyLoadedEffect: ChatEffect.HistoryLoaded): ObservableSource<out ChatEffect> {
        return arrayOf(
            if (count == 1000) {
                ChatEffect.Progress(false)
            } else ChatEffect.Empty,
            ChatEffect.ChatGotReady,
            historyLoadedEffect
        ).toObservable()
    }
}
