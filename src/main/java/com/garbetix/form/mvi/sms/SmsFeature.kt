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
import kotlinx.coroutines.rx2.rxSingle

/**
 * The resend wait is fixed at 60 seconds and the code field name at "otp". Both times are taken
 * with the same UTC conversion, and only their difference is used.
 */
internal class SmsFeature(
    arguments: Arguments,
    actor: ActorImpl,
    reducer: Reducer,
    newsPublisher: NewsPublisher,
    postProcessor: PostProcessor
) : BaseFeature<Action2, Action2, Effect, State, News>(
    initialState = State(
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
        Observable.just<Action2>(Action2.Start)
            .concatWith(
                Observable
                    .interval(1, TimeUnit.SECONDS, Schedulers.computation())
                    .map { Action2.Tick }
            )
    },
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
    postProcessor = postProcessor
) {
    internal class ActorImpl(
        private val storage: FormProvider,
        private val exceptionParserProvider: ExceptionParserProvider,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler
    ) : Actor<State, Action2, Effect> {
        /**
         * Every effect stream subscribes on subscribeScheduler and delivers on observeScheduler.
         */
        override fun invoke(state: State, action: Action2): Observable<out Effect> =
            when (action) {
                is Action2.Start -> {
                    Observable.fromCallable {
                        // The start time is taken when Start is handled, which replaces the value
                        // set at construction.
                        Effect.SetStartTime(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
                    }
                }
                is Action2.Tick -> {
                    Observable.fromCallable {
                        Effect.SetCurrentTime(LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
                    }
                }
                is Action2.Cancel -> {
                    // Cancel reaches subscribers as News.FlowEnded.Proceeded.
                    Observable.just(Effect.Navigation.Proceed)
                }
                is Action2.Submit -> {
                    // requests a new code
                    rxSingle {
                        // The request uses the fixed action "NEW_OTP" instead of state.action. On
                        // success the fields are stored again as a copy, which triggers the
                        // PostProcessor.
                        storage.apply(
                            state.requestType,
                            "NEW_OTP",
                            state.fields,
                            state.identifiers,
                            state.formId,
                            state.step,
                            emptyList()
                        )
                    }
                        .map<Effect> { Effect.SetFields(LinkedHashMap(state.fields)) }
                        .onErrorReturn {
                            // The parser may return null. In that case the throwable's own message
                            // is used, and that message can also be null.
                            exceptionParserProvider.parse(it)?.let {
                                Effect.ShowError(it)
                            } ?: Effect.ShowError(it.message)
                        }
                        .filter { null != it }
                        .toObservable()
                        .startWith(Effect.ShowProgress)
                        .concatWith(Observable.just(Effect.HideProgress))
                }
                is Action2.SmsReceived -> {
                    rxSingle {
                        // The code is sent under otpFieldName alongside the current fields. The
                        // map in State itself is left unchanged.
                        storage.apply(
                            state.requestType,
                            state.action,
                            state.fields.plus(Pair(state.otpFieldName, action.sms)),
                            state.identifiers,
                            state.formId,
                            state.step,
                            emptyList()
                        )
                    }
                        .flatMapObservable<Effect> { Observable.just(Effect.FormLoaded(it)) }
                        .onErrorReturn {
                            // onErrorReturn turns a failure into an item, so HideProgress still
                            // follows.
                            exceptionParserProvider.parse(it)?.let {
                                Effect.ShowError(it)
                            } ?: Effect.ShowError(it.message)
                        }
                        .startWith(Effect.ShowProgress)
                        .concatWith(Observable.just(Effect.HideProgress))
                }
            }.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
    }

    internal class Reducer :
        com.garbetix.form.mvi.sms.Reducer<State, Effect> {
        /**
         * FormLoaded and Navigation leave the state untouched. They reach subscribers only as
         * news.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.ShowError,
                is Effect.ShowInfo -> state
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

    internal class NewsPublisher : (Action2, Effect, State) -> News? {
        /**
         * ShowInfo and ShowError are both Message, so both are published as News.Error.
         */
        override fun invoke(action: Action2, effect: Effect, state: State): News? =
            when (effect) {
                is Effect.Message -> News.Error(effect.message)
                is Effect.Navigation.Proceed -> News.FlowEnded.Proceeded
                is Effect.Navigation.Dismiss -> News.FlowEnded.Dismissed
                is Effect.FormLoaded -> News.ConfirmSuccess(effect.form)
                else -> null
            }
    }

    internal class PostProcessor : Function3<Action2, Effect, State, Action2?> {
        override fun invoke(action: Action2, effect: Effect, state: State): Action2? {
            // After a new code has been requested, Start runs again and resets startTime, so the
            // resend countdown starts over from 60 seconds.
            return when (effect) {
                is Effect.SetFields -> Action2.Start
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
         * These are recomputed for every State, because each copy is a new instance. Example: with
         * startTime 100 and currentTime 130, timePassed is 30, timer is 30 and repeatAvailable is
         * false.
         */
        val timePassed: Lazy<Long> =
            lazy {
                currentTime - startTime
            }

        val timer: Lazy<Long> =
            lazy {
                // Clamped at zero so the timer never shows a negative value once the wait has
                // passed.
                max(0L, timeToAvailableResend - timePassed.value)
            }

        val repeatAvailable: Lazy<Boolean> =
            lazy {
                // The comparison is strictly greater, so at 60 seconds passed the timer already
                // reads 0 but resending becomes available only at 61.
                timePassed.value > timeToAvailableResend
            }
    }

    sealed class Action2 {
        object Start : Action2()
        object Tick : Action2()
        class SmsReceived(val sms: String) : Action2()
        object Submit : Action2()
        object Cancel: Action2()
    }

    sealed class Effect {
        data class SetStartTime(val time: Long) : Effect()
        data class SetCurrentTime(val time: Long) : Effect()
        object ShowProgress : Effect()
        object HideProgress : Effect()
        abstract class Message(val message: String?) : Effect()
        class ShowInfo(message: String?) : Message(message)
        class ShowError(message: String?) : Message(message)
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
        data class Error(val message: String?) : News()
    }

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
