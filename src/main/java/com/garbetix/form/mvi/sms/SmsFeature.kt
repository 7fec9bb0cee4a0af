/*
 * Drives an SMS one-time-code screen as an MVICore feature. The bootstrapper feeds Start and then
 * one mapped wish per second into ActorImpl, which turns each wish into a stream of effects; the
 * resend and code-submission paths call FormProvider on remoteScheduler and deliver results on
 * mainScheduler. Reducer folds effects into State, whose lazy properties derive the resend
 * countdown from startTime and currentTime. NewsPublisher turns message, navigation and
 * loaded-form effects into one-off News. PostProcessor restarts the countdown by issuing Start
 * after a resend succeeds. Wishes double as actions because wishToAction is the identity.
 */
package com.garbetix.form.mvi.sms

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle

/**
 * The initial State fixes the resend delay at 60 seconds and the code field name at "otp", and
 * stamps both startTime and currentTime from the current UTC epoch second, so the countdown begins
 * at its full value.
 */
internal class SmsFeature(
    arguments: Arguments,
    actor: ActorImpl,
    reducer: Reducer,
    newsPublisher: NewsPublisher,
    postProcessor: PostProcessor
) : BaseFeature<SmsFeature.Wish, SmsFeature.Wish, SmsFeature.Effect, SmsFeature.State, SmsFeature.News>(
    initialState = SmsFeature.State(
        requestType = arguments.requestType,
        fields = arguments.fields,
        identifiers = arguments.identifiers,
        formId = arguments.formId,
        step = arguments.step,
        timeToAvailableResend = 60,
        length = arguments.length,
        action = arguments.action,
        otpFieldName = "otp",
        title = arguments.title,
        startTime = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC),
        currentTime = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
    ),
    // emits Start once, then a Tick every second
    bootstrapper = {
        Observable.just<SmsFeature.Wish>(SmsFeature.Wish.Start)
            .concatWith(
                Observable
                    .interval(1, TimeUnit.SECONDS, Schedulers.computation())
                    .map { SmsActionMapper(0).apply(it) as SmsFeature.Wish }
            )
    },
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
    postProcessor = postProcessor
) {
    // Holds no state of its own: each call reads everything from the passed State, so Submit and
    // SmsReceived use the fields as they are when the wish arrives.
    internal class ActorImpl(
        private val formProvider: FormProvider,
        val exceptionParserProvider: ExceptionParserProvider,
        private val remoteScheduler: Scheduler,
        private val mainScheduler: Scheduler
    ) : Actor<State, Wish, Effect> {
        /**
         * Every branch is subscribed on remoteScheduler and observed on mainScheduler, so the
         * Reducer receives all effects on mainScheduler.
         */
        override fun invoke(state: State, action: Wish): Observable<out Effect> =
            when (action) {
                is Wish.Start -> {
                    // Stamping a new start time restarts the countdown from the moment Start is
                    // handled.
                    Observable.fromCallable {
                        Effect.SetStartTime(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
                    }
                }
                is Wish.Tick -> {
                    // Refreshing currentTime lowers the derived timer by about one each second.
                    Observable.fromCallable {
                        Effect.SetCurrentTime(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
                    }
                }
                is Wish.Cancel -> {
                    // Leaves state unchanged; NewsPublisher turns it into FlowEnded.Proceeded.
                    Observable.just(Effect.Navigation.Proceed)
                }
                is Wish.Submit -> {
                    // requests a new code
                    rxSingle {
                        // The call uses the fixed "NEW_OTP" action rather than state.action, and
                        // its result is discarded; only success or failure matters.
                        formProvider.apply(
                            state.requestType,
                            "NEW_OTP",
                            state.fields,
                            state.identifiers,
                            state.formId,
                            state.step,
                            emptyList()
                        )
                        // rxSingle needs a non-null value, so a constant true completes the
                        // Single. On success the map emits SetFields with a copy of the current
                        // fields, which makes PostProcessor issue Start. On failure, onErrorReturn
                        // swaps the error for one ErrorMapper effect, so HideProgress still
                        // follows.
                        true
                    }
                        .map<Effect> { Effect.SetFields(LinkedHashMap(state.fields)) }
                        .onErrorReturn { ErrorMapper(this, 1).apply(it) as Effect }
                        .toObservable()
                        .startWith(Effect.ShowProgress)
                        .concatWith(Observable.just(Effect.HideProgress))
                }
                is Wish.SmsReceived -> {
                    // If apply returns null the Maybe completes empty, and only ShowProgress and
                    // HideProgress are emitted. The code is added under otpFieldName, and plus
                    // replaces any existing value for that key.
                    rxMaybe {
                        formProvider.apply(
                            state.requestType,
                            state.action,
                            state.fields.plus(Pair(state.otpFieldName, action.sms)),
                            state.identifiers,
                            state.formId,
                            state.step,
                            emptyList()
                        )
                    }
                        .flatMapObservable<Effect> {
                            // A failure here or in apply is replaced through onErrorReturn by a
                            // single ErrorMapper effect, after which HideProgress still closes the
                            // progress state.
                            @Suppress("UNCHECKED_CAST")
                            SmsActionMapper(1).apply(it) as Observable<Effect>
                        }
                        .onErrorReturn { ErrorMapper(this, 0).apply(it) as Effect }
                        .startWith(Effect.ShowProgress)
                        .concatWith(Observable.just(Effect.HideProgress))
                }
            }.subscribeOn(remoteScheduler)
                .observeOn(mainScheduler)
    }

    internal class Reducer :
        com.badoo.mvicore.element.Reducer<State, Effect> {
        /**
         * Only timing, progress and fields change state. Message, FormLoaded and Navigation pass
         * through unchanged and matter only to NewsPublisher.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.Message -> state
                is Effect.SetStartTime -> state.copy(startTime = effect.time)
                is Effect.SetCurrentTime -> state.copy(currentTime = effect.time)
                is Effect.ShowProgress -> state.copy(progress = true)
                is Effect.HideProgress -> state.copy(progress = false)
                is Effect.SetFields -> state.copy(
                    fields = effect.fields
                )
                is Effect.FormLoaded,
                is Effect.Navigation -> state
            }
    }

    internal class NewsPublisher : (Wish, Effect, State) -> News? {
        /**
         * ShowInfo and ShowError both extend Message, so both become ErrorNews. Any other effect
         * yields null, meaning no news.
         */
        override fun invoke(action: Wish, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.Message -> News.ErrorNews(effect.message)
                is Effect.Navigation.Proceed -> News.FlowEnded.Proceeded
                is Effect.Navigation.Dismiss -> News.FlowEnded.Dismissed
                is Effect.FormLoaded -> News.ConfirmSuccess(effect.form)
                else -> null
            }
    }

    internal class PostProcessor : Function3<Wish, Effect, State, Wish?> {
        override fun invoke(action: Wish, effect: Effect, state: State): Wish? {
            // In ActorImpl, SetFields follows a successful resend, so returning Start here
            // restarts the countdown for the new code.
            return when (effect) {
                is Effect.SetFields -> Wish.Start
                else -> null
            }
        }
    }

    data class State(
        val requestType: String,
        val fields: Map<String, String>,
        val identifiers: Map<String, String>,
        val formId: String?,
        val step: Long?,
        val action: String,
        val otpFieldName: String,
        val title: String?,
        val timeToAvailableResend: Int,
        val length: Int,
        val progress: Boolean = false,
        val startTime: Long,
        val currentTime: Long
    ) {
        /**
         * These are body properties, not constructor parameters, so copy() and equals ignore them;
         * each new State recomputes them on first access.
         */
        val timePassed: Lazy<Long> =
            lazy {
                currentTime - startTime
            }

        val timer: Lazy<Long> =
            lazy {
                // Example: startTime 1000 and currentTime 1015 give timePassed 15 and timer 45. At
                // currentTime 1070 the result is clamped to 0 instead of -10.
                max(0L, timeToAvailableResend - timePassed.value)
            }

        val repeatAvailable: Lazy<Boolean> =
            lazy {
                // The comparison is strict, so with the 60-second delay this becomes true once
                // timePassed reaches 61.
                timePassed.value > timeToAvailableResend
            }
    }

    sealed class Wish {
        object Start : Wish()
        object Tick : Wish()
        class SmsReceived(val sms: String) : Wish()
        object Submit : Wish()
        object Cancel: Wish()
    }

    sealed class Effect {
        data class SetStartTime(val time: Long) : Effect()
        data class SetCurrentTime(val time: Long) : Effect()
        object ShowProgress : Effect()
        object HideProgress : Effect()
        /**
         * Abstract, so only ShowInfo and ShowError are created; both carry nullable text that
         * reaches ErrorNews unchanged.
         */
        abstract class Message(val message: String?) : Effect()
        class ShowInfo(message: String?) : Message(message)
        class ShowError(message: String?) : Message(message)
        /**
         * The map replaces State.fields as a whole.
         */
        class SetFields(val fields: Map<String, String>) : Effect()
        class FormLoaded(val form: Form) : Effect()
        sealed class Navigation : Effect() {
            object Proceed : Navigation()
            object Dismiss : Navigation()
        }
    }

    sealed class News {
        sealed class FlowEnded : News() {
            object Proceeded : FlowEnded()
            object Dismissed : FlowEnded()
        }

        data class ConfirmSuccess(val form: Form) : News()
        data class ErrorNews(val message: String?) : News()
    }

    companion object {
        /**
         * Ignores the tick count and always returns Tick.
         */
        fun toTick(@Suppress("UNUSED_PARAMETER") tick: Long): Wish = Wish.Tick
    }

    // These values are copied into the initial State; the resend delay and the code field name are
    // not among them.
    class Arguments(
        val length: Int,
        val step: Long?,
        val requestType: String,
        val action: String,
        val formId: String?,
        val title: String?,
        val fields: Map<String, String>,
        val identifiers: Map<String, String>
    )
}
