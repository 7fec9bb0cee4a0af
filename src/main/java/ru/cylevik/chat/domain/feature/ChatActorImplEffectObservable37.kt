package ru.cylevik.chat.domain.feature

import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.toObservable

object ChatActorImplEffectObservable37 : Function1<Int, ObservableSource<out ChatEffect>> {

    /**
     * PrepareToReceivePresetText is emitted before the unread count update.
     */
    override fun invoke(it: Int): ObservableSource<out ChatEffect> = arrayOf(
        ChatEffect.PrepareToReceivePresetText,
        ChatEffect.UnreadMessageChange(it)
    ).toObservable()
}
