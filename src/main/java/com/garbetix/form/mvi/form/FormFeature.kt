package com.garbetix.form.mvi.form

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.Logger
import com.garbetix.form.di.RequestParams
import com.garbetix.form.model.Action
import com.garbetix.form.model.Field
import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.providers.FormProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxMaybe

/**
 * The form state machine: loads the form of requestType, keeps its fields and their values,
 * applies the form's actions (SEND, CLOSE, ...) and publishes what the screens must show.
 */
class FormFeature(
    requestType: String,
    params: RequestParams,
    actorImpl: ActorImpl,
    reducerImpl: ReducerImpl,
    effectToOutput: EffectToOutput
) : BaseFeature<FormFeature.Wish, FormFeature.Action2, FormFeature.Effect, FormFeature.State, FormFeature.News>(
    initialState = State(
        requestType = requestType,
        requestParams = params,
        identifiers = Identifiers(params.identifiers)
    ),
    // The form is loaded as soon as the feature starts
    bootstrapper = { Observable.just<Action2>(Action2.Load) },
    wishToAction = { wish ->
        when (wish) {
            is Wish.Start, is Wish.Refresh -> Action2.Load
            is Wish.Cancel, is Wish.Close -> Action2.Apply(ActorImpl.CLOSE_ACTION)
            is Wish.Link -> Action2.Link(wish.link)
            is Wish.SetFieldsValue -> Action2.SetFieldsValue(wish.fields)
        }
    },
    actor = actorImpl,
    reducer = reducerImpl,
    newsPublisher = effectToOutput
) {

    sealed class Wish {
        object Start : Wish()
        object Refresh : Wish()
        object Cancel : Wish()
        object Close : Wish()
        data class Link(val link: String) : Wish()
        data class SetFieldsValue(val fields: Map<String, String>) : Wish()
    }

    sealed class Action2 {
        object Load : Action2()
        data class Apply(val action: Action) : Action2()
        data class Link(val link: String) : Action2()
        data class SetFieldsValue(val fields: Map<String, String>) : Action2()
    }

    sealed class Effect {
        object ShowLoading : Effect()
        data class FormLoaded(val form: Form) : Effect()
        data class PutValues(val values: Map<String, String>) : Effect()
        data class OpenLink(val link: String) : Effect()
        data class Error(val throwable: Throwable) : Effect()
    }

    sealed class News {
        data class Link(val link: String) : News()
        data class Error(val title: String?, val message: String?) : News()
    }

    data class State(
        val requestType: String,
        val requestParams: RequestParams = RequestParams(),
        val identifiers: Identifiers = Identifiers(requestParams.identifiers),
        val formId: String? = null,
        val step: Long? = null,
        val title: String? = null,
        val fields: List<Field> = emptyList(),
        val actions: List<Action> = emptyList(),
        val fieldErrors: Map<String, String> = emptyMap(),
        val progress: Boolean = false,
        val canSubmit: Boolean = false
    ) {
        fun findField(name: String): Field? = fields.firstOrNull { it.name == name }

        fun getFieldValue(name: String): String? = findField(name)?.value

        fun getErrorHint(name: String): String? = fieldErrors[name]
    }

    class ActorImpl(
        val formProvider: FormProvider,
        logger: HierarchyLogger
    ) : Actor<State, Action2, Effect> {
        val hierarchyLogger: HierarchyLogger = logger

        override fun invoke(state: State, action: Action2): Observable<out Effect> = effects(state, action)
            .onErrorReturn { Effect.Error(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        private fun effects(state: State, action: Action2): Observable<Effect> = when (action) {
            is Action2.Load -> rxMaybe {
                formProvider.load(
                    state.requestType,
                    state.requestParams.uuid,
                    state.formId,
                    state.step,
                    emptyMap(),
                    state.identifiers.map
                )
            }.map<Effect> { Effect.FormLoaded(it) }.toObservable().startWith(Effect.ShowLoading)
            is Action2.Apply -> rxMaybe {
                hierarchyLogger.log("apply action ${state.requestType} ${action.action.type}", Logger.LEVEL.DEBUG)
                formProvider.apply(
                    state.requestType,
                    action.action.type,
                    state.fields.mapNotNull { f -> f.value?.let { f.name to it } }.toMap(),
                    state.identifiers.map,
                    state.formId,
                    state.step,
                    emptyList()
                )
            }.map<Effect> { Effect.FormLoaded(it) }.toObservable().startWith(Effect.ShowLoading)
            is Action2.Link -> Observable.just<Effect>(Effect.OpenLink(action.link))
            is Action2.SetFieldsValue -> Observable.just<Effect>(Effect.PutValues(action.fields))
        }

        companion object {
            val CLOSE_ACTION = Action(
                type = "CLOSE",
                async = false,
                instant = true,
                required = emptyList(),
                affected = emptyList(),
                optional = emptyList(),
                reacted = emptyList(),
                timeToRefresh = null
            )
        }
    }

    class ReducerImpl(private val logger: HierarchyLogger) : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ShowLoading -> state.copy(progress = true)
            // A form that does not replace the current one keeps the fields it does not name
            is Effect.FormLoaded -> effect.form.let { form ->
                state.copy(
                    requestType = form.requestType,
                    identifiers = form.identifiers ?: state.identifiers,
                    formId = form.formId,
                    step = form.step,
                    title = form.title,
                    fields = if (form.replace) form.fields
                    else state.fields.filter { f -> form.fields.none { it.name == f.name } } + form.fields,
                    actions = form.actions,
                    fieldErrors = form.fields.mapNotNull { f -> f.error?.let { f.name to it } }.toMap(),
                    progress = false,
                    canSubmit = form.actions.isNotEmpty()
                )
            }
            is Effect.PutValues -> state.copy(
                fields = state.fields.map { f -> effect.values[f.name]?.let { f.copy(value = it) } ?: f }
            )
            is Effect.OpenLink -> state
            is Effect.Error -> state.copy(progress = false).also {
                logger.log("form error ${effect.throwable.message}", Logger.LEVEL.ERROR)
            }
        }
    }

    class EffectToOutput(
        private val exceptionParserProvider: ExceptionParserProvider
    ) : (Action2, Effect, State) -> News? {
        override fun invoke(action: Action2, effect: Effect, state: State): News? = when (effect) {
            is Effect.OpenLink -> News.Link(effect.link)
            is Effect.Error -> News.Error(
                exceptionParserProvider.title(effect.throwable),
                exceptionParserProvider.userMessage(effect.throwable) ?: effect.throwable.message
            )
            else -> null
        }
    }
}
