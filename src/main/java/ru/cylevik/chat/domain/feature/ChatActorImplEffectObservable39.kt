package ru.cylevik.chat.domain.feature

object ChatActorImplEffectObservable39 : Function1<Long, ChatEffect.OperatorStopTyping> {

    /**
     * The Long value is ignored. Any emission means the operator stopped typing.
     */
    override fun invoke(it: Long): ChatEffect.OperatorStopTyping = ChatEffect.OperatorStopTyping
}
