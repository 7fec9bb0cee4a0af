/*
 * Wraps a Kotlin one-argument function as an RxJava Function, and kind chooses which result type
 * the mapper's output is checked against.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// Applies the mapper and casts its result to the type expected for the given kind
class Function1Adapter(

    val mapper: Function1<Any, Any?>,

    val kind: Int,

    ) : Function<Any, Any?> {
    /**
     * Kinds 0 and 1 pass the mapper and argument to EffectObservable27 and may yield null. Every
     * other kind calls the mapper directly and casts the result, so a result of the wrong type, or
     * a null, throws here instead of further down the stream.
     */
    override fun apply(ft: Any): Any? = when (kind) {
      0 -> EffectObservable27.applyMapper(mapper, ft)
      1 -> EffectObservable27.invokeMapper(mapper, ft)
      2 -> mapper(ft) as ObservableSource<*>
      3 -> mapper(ft) as ChatEffect.ActiveRatingRequestCancelled
      4 -> mapper(ft) as ObservableSource<*>
      5 -> mapper(ft) as ObservableSource<*>
      6 -> mapper(ft) as ObservableSource<*>
      7 -> mapper(ft) as ObservableSource<*>
      8 -> mapper(ft) as ObservableSource<*>
      // Kind 9 is the only kind that expects a List rather than an observable source or an effect.
      9 -> mapper(ft) as List<*>
      10 -> mapper(ft) as ObservableSource<*>
      11 -> mapper(ft) as ChatEffect
      12 -> mapper(ft) as ChatEffect.TextToSpeechAudioReceived
      13 -> mapper(ft) as ObservableSource<*>
      14 -> mapper(ft) as ChatEffect.OperatorStopTyping
      15 -> mapper(ft) as ChatEffect.SearchMessagesReady
      16 -> mapper(ft) as ChatEffect.ScrollingToSearchedMessage
      17 -> mapper(ft) as ChatEffect.SearchArrowChange
      18 -> mapper(ft) as ChatEffect.SearchArrowChange
      19 -> mapper(ft) as ChatEffect.ImageForSharingDownloaded
      20 -> mapper(ft) as ChatEffect.ImageForSharingDownloaded
      21 -> mapper(ft) as ObservableSource<*>
      22 -> mapper(ft) as ObservableSource<*>
      else -> mapper(ft) as ChatEffect
    }
}
