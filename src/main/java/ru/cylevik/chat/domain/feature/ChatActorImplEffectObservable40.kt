package ru.cylevik.chat.domain.feature

import io.reactivex.disposables.Disposable

class ChatActorImplEffectObservable40(
    private val chatActor: ChatActorImpl
) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        // Each call replaces effectDisposable with the newest subscription.
        chatActor.effectDisposable = disposable
    }
}
