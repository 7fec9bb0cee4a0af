package ru.cylevik.chat.domain.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import ru.cylevik.chat.presentation.model.rows.MessageRow

class ChatActorImplEffectObservable31(
    private val chatActor: ChatActorImpl,
    private val quotedMessageId: String
) : Function1<ChatEffect.HistoryLoaded, ObservableSource<out ChatEffect>> {

    override fun invoke(historyLoadedEffect: ChatEffect.HistoryLoaded): ObservableSource<out ChatEffect> {
        val history = historyLoadedEffect.history
        // The loaded history's rows, as the reducer puts them first in the list (it reaches the
        // newest message, so it holds every row already shown). indexOfFirst yields -1 when the
        // quoted message is not in the loaded history.
        val listOfRowsWithSending = chatActor.mapper.dataToView(
            history.messages,
            historyLoadedEffect.cachedFiles,
            historyLoadedEffect.authToken
        )
        // The keyboard effect comes first, then the history, then the scroll request.
        return Observable.just(
            if (history.hideKeyboard == true) ChatEffect.GetHideKeyboard(history.hideKeyboard) else ChatEffect.Empty,
            historyLoadedEffect,
            ChatEffect.ScrollingToQuotedMessage(
                listOfRowsWithSending.indexOfFirst { it is MessageRow && it.messageId == quotedMessageId }
            )
        )
    }
}
