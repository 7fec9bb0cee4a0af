/*
 * Builds the feature's starting wish stream by merging socket events with wishes pushed through
 * the connector's replay subject, delivered on the Android main thread.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

public class ChatBootstrapperImpl(
    val webSocketListener: ChatWebSocketListener,
    val featureConnector: ChatFeatureConnector
) : () -> Observable<Wish> {
    override fun invoke(): Observable<Wish> {
        // hide() stops subscribers from reaching the source's own type.
        val thisCollection = webSocketListener.events.hide()
        return Observable
            .merge(
                thisCollection,
                featureConnector.replaySubject.hide()
            )
            .observeOn(AndroidSchedulers.mainThread())
    }
}
