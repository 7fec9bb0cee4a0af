package com.garbetix.form.mvi.form

import com.garbetix.form.model.FieldCurrencyRateCalculator
import com.garbetix.form.FieldActionMapper
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.DeepLinkUtils
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.ExternalUpdatesSource
import com.garbetix.form.ExternalUpdatesSource.FeatureAction
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.Logger
import com.garbetix.form.ProductDetailsProvider
import com.garbetix.form.SettingsStore
import com.garbetix.form.SpacedMoneyFormatter
import com.garbetix.form.ValidationRule
import com.garbetix.form.di.AdditionalParams
import com.garbetix.form.di.RequestParams
import com.garbetix.form.di.StartPage
import com.garbetix.form.model.Action
import com.garbetix.form.model.Attachment
import com.garbetix.form.model.Button
import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.Otp
import com.garbetix.form.model.ResultState
import com.garbetix.form.providers.FormProvider
import com.garbetix.form.providers.UploadProvider
import com.garbetix.form.isEditableField
import com.garbetix.form.toPreview
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxMaybe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * The form state machine: loads the form of requestType, keeps its fields and their values,
 * applies the form's actions (SEND, ...) and publishes what the screens must show.
 * A loaded form reaches the state as the FeatureAction stream ExternalUpdatesSource builds.
 */
class FormFeature(
    requestType: String,
    params: AdditionalParams,
    identifiers: Map<String, String>,
    availableTypes: List<String>,
    startPage: StartPage,
    logger: HierarchyLogger,
    actorImpl: ActorImpl,
    reducerImpl: ReducerImpl,
    effectToOutput: EffectToOutput
) : BaseFeature<FormFeature.Wish, FormFeature.Action2, FormFeature.Effect, FormFeature.State, FormFeature.News>(
    initialState = FormFeature.State(
        requestType = requestType,
        requestParams = RequestParams(additional = params, identifiers = identifiers),
        identifiers = Identifiers(identifiers),
        availableTypes = availableTypes,
        startPage = startPage
    ),
    wishToAction = { wish ->
        logger.debug("wish $wish")
        FormFeature.Action2.Execute(wish)
    },
    actor = actorImpl,
    reducer = reducerImpl,
    // A value the user put in a field, once checked, starts the async actions that react to it
    postProcessor = { action, effect, state ->
        val wish = (action as? FormFeature.Action2.Execute)?.wish as? FormFeature.Wish.SetFieldValue
        if (effect is FormFeature.Effect.Update && effect.action is FeatureAction.PutError &&
            wish?.fieldName != null && effect.action.fieldName == wish.fieldName && wish.startActions.isEnabled)
            FormFeature.Action2.ExecuteAsyncActionsForField(
                wish.fieldName, wish.startActions, state.getErrorHint(wish.fieldName) == null, isInit = false
            )
        else null
    },
    newsPublisher = effectToOutput
) {

    sealed class Wish {
        /** Loads the form unless it is loaded or loading already. */
        object Start : Wish()
        object Refresh : Wish()
        /** Drops the current form and loads a new one of the same request type. */
        object ResetForm : Wish()
        /** The host checks the form: each field the list shows whose value breaks its rules takes that error. */
        object Validate : Wish()
        object Submit : Wish()
        object Cancel : Wish()
        object Close : Wish()
        data class Link(val url: String) : Wish()
        data class SetFieldsValue(val fields: Map<String, String>) : Wish()
        data class SetFieldValue(
            val fieldName: String?,
            val value: String?,
            val startActions: StartActionsType,
            val otherFieldsValues: Map<String, String> = emptyMap(),
            val direction: NavigationDirection? = null,
            val valueChanged: Boolean = true
        ) : Wish()
        data class RequestNavigation(
            val fieldName: String,
            val direction: NavigationDirection,
            val valueChanged: Boolean,
            val startActions: StartActionsType
        ) : Wish()
        /** A form that came from elsewhere (the SMS step) replaces or merges into this one. */
        data class FormLoaded(val form: Form) : Wish()
        data class CloseAndPopupAfterDelete(val message: String) : Wish()
        data class ResultScreenAfterDelete(val message: String) : Wish()
        /** The form's container is paused (ContainerFragment.onPause sends FormAction.Idle): nothing of the form changes. */
        object ConfirmForm : Wish()
        /** The code the ESIA login handed back: the form is refreshed with ESIA_UPDATE, which carries the code. */
        data class ApplyEsiaCode(val code: String) : Wish()
        /** A file the user picked for the form's attachment. */
        data class AttachFile(val uri: Uri) : Wish()
        /** The list's request type switch: the form of availableTypes[position] is loaded. */
        data class SelectRequestType(val position: Int) : Wish()
        /** A slider moved to the item at position: the field takes that item's term. */
        data class SetFieldPosition(val fieldName: String, val position: Int) : Wish()
        /** A tap on a field's row (key = field name): the field opens in the editor; a banner's opens its link. */
        data class SelectAttachment(val key: String) : Wish()
        /** The attachment list's add button (ButtonItem id -3): the types that still take files are offered. */
        object Clear : Wish()
        /** The picked attachment type (its key): its source is asked for a file, which is filed under the type. */
        data class SelectFileType(val fileType: String) : Wish()
        /** An uploaded file (its document id) is taken back. */
        data class DeleteFile(val id: String) : Wish()
        /** A banner's close button (FieldCleared, fieldValue = its field's name): the banner field is hidden. */
        data class ChangeName(val fieldValue: String) : Wish()
        // The field editor moved itself on from fieldName
        data class ProcessSelfNavigation(val fieldName: String, val direction: NavigationDirection) : Wish()
        /** The client added an e-mail on the result screen: the result's letter is sent again. */
        object SendLetterAgain : Wish()
    }

    sealed class Action2 {
        data class Execute(val wish: Wish) : Action2()
        data class ExecuteAsyncActionsForField(
            val fieldName: String,
            val startActions: StartActionsType,
            val valid: Boolean,
            val isInit: Boolean
        ) : Action2()
    }

    sealed class Effect {
        object ShowLoading : Effect()
        object HideLoading : Effect()
        data class AddAttachment(val attachment: FormProvider.Attachment) : Effect()
        data class ProductsLoaded(val products: List<ProductDetailsProvider.ProductDetails>) : Effect()
        data class SelectFileType(val key: String) : Effect()
        data class RemoveAttachment(val docId: String) : Effect()
        data class HideField(val name: String) : Effect()
        /** One step of a loaded form (or of its error). */
        data class Update(val action: FeatureAction) : Effect()
        data class PutValues(val values: Map<String, String?>) : Effect()
        /** An async action has been sent; its answer ends with FinishAsyncAction. */
        data class StartAction(val type: String) : Effect()
        /** Only news: the state stays. */
        data class Publish(val news: News) : Effect()
    }

    sealed class News {
        sealed class Screen2 : News() {
            data class ShowFieldPreview(val fieldPreview: FieldPreview) : Screen2()
            data class Sms(
                val requestType: String,
                val action: String,
                val fields: Map<String, String>,
                val identifiers: Identifiers,
                val formId: String?,
                val step: Long?,
                val otp: Otp
            ) : Screen2()
            object Cancel : Screen2()
            /** Back to the form: the field editor closes, the result screen returns to the form's start. */
            object Retry : Screen2()
            data class CloseForm(
                val result: ResultState?,
                val message: String?,
                val icon: Int?,
                val requestType: String,
                val initialFormTitle: String?
            ) : Screen2()
            data class Link(val link: String, val replaceScreen: Boolean) : Screen2()
            data class Link3ds(val link: String, val body: String) : Screen2()
            data class Document(val jsonBody: String) : Screen2()
            data class Invoice(val uuid: String) : Screen2()
            data class Esia(val type: String) : Screen2()
            /** The attachment types to choose from. */
            data class PickFileTypes(val title: String, val items: List<Attachment.Type>) : Screen2()
            /** A file is wanted from the source, of one of the extensions. */
            data class RequestFile(val source: Attachment.Type.Source, val extensions: List<String>) : Screen2()
        }

        /** A dialog; Load is the failure of loading or applying the form. */
        open class TitledMessage(val title: String?, val message: String?) : News() {
            class Load(title: String?, message: String?) : TitledMessage(title, message)
        }

        /** The result's letter could not go: the client is asked for an e-mail (description says why). */
        data class ShowAddEmailDialog(val description: String) : News()

        /** Errors go to the host's FormErrorHolder instead of a dialog when the config asks so. */
        data class ErrorDelegate(val error: Throwable) : News()
    }

    data class Result(
        val state: ResultState?,
        val clientMessage: String?,
        val isRepeatable: Boolean,
        val hasInvoice: Boolean,
        val info: Map<*, *>,
        val collectEmailDescription: String?,
        val isAutopaymentAvailable: Boolean?
    )

    data class State(
        val requestType: String,
        val requestParams: RequestParams = RequestParams(),
        val identifiers: Identifiers = Identifiers(requestParams.identifiers),
        val availableTypes: List<String> = emptyList(),
        val startPage: StartPage = StartPage.List,
        val formId: String? = null,
        val step: Long? = null,
        val title: String? = null,
        val initialFormTitle: String? = null,
        val subTitle: String? = null,
        val buttonLabel: String? = null,
        val fields: List<Field> = emptyList(),
        val actions: List<Action> = emptyList(),
        val nextActions: List<Action> = emptyList(),
        val asyncActions: Set<String> = emptySet(),
        val button: Button? = null,
        val withCloseAction: Boolean = false,
        val scanQrAvailable: Boolean = false,
        val attachment: Attachment? = null,
        /** The uploaded files, sent with the form's actions. */
        val attachments: List<FormProvider.Attachment> = emptyList(),
        /** The attachment type the user picked last; a picked file goes under it. */
        val fileType: String? = null,
        val productsDetails: List<ProductDetailsProvider.ProductDetails> = emptyList(),
        val fieldErrors: Map<String, String> = emptyMap(),
        val result: Result? = null,
        val loaded: Boolean = false,
        val progress: Boolean = false
    ) {
        val asyncProgress: Boolean get() = asyncActions.isNotEmpty()

        /** The fields the list shows. */
        val userFields: Lazy<List<Field>> = lazy { fields.filter { it.visible } }

        /** The stepwise fields in form order that the field editor edits, the ones it walks through. */
        val stepFields: Lazy<List<Field>> = lazy { userFields.value.filter { it.isStepwise && it.isEditableField() } }

        /** An action can be sent once its required fields are filled and have no errors. */
        val canSubmit: Boolean
            get() = actions.any { !it.async && RequiredFieldsFilled(this)(it) && NoFieldErrors(this)(it) }

        fun findField(name: String): Field? = fields.firstOrNull { it.name == name }

        fun getFieldValue(name: String): String? = findField(name)?.value

        fun getErrorHint(name: String): String? = fieldErrors[name]

        /** The error of a field the user sees; hidden fields show none. */
        fun getVisibleErrorHint(name: String): String? = getErrorHint(name)?.takeIf { userFields.value.any { it.name == name } }

        val countSteps: Int get() = stepFields.value.size

        /** Currency symbols of the amount and of the amount in the destination currency ("amountDestination"). */
        val symbol: String? get() = fields.firstOrNull { it.type == Field.Type.SUM && it.name != "amountDestination" }?.currencyInfo?.symbol
        val destinationSymbol: String? get() = findField("amountDestination")?.currencyInfo?.symbol

        fun formValues(): Map<String, String> = fields.mapNotNull { f -> f.value?.let { f.name to it } }.toMap()
    }

    class ActorImpl(
        val formProvider: FormProvider,
        val externalUpdatesSource: ExternalUpdatesSource,
        val validationRule: ValidationRule,
        logger: HierarchyLogger,
        private val context: Context? = null,
        private val uploadProvider: UploadProvider? = null,
        private val productDetailsProvider: ProductDetailsProvider? = null
    ) : Actor<State, Action2, Effect> {
        val hierarchyLogger: HierarchyLogger = logger
        internal val moneyFormatter = SpacedMoneyFormatter()

        /** The message of the first rule of the field that its value breaks (a rule without one: the default), or null. */
        fun validateField(field: Field, state: State): String? =
            validationRule.factory.createValidators(MoneyFormatter(state, this), field).filterIsInstance<SettingsStore>().firstOrNull { !it.isEnabled(field.value) }
                ?.let { it.token ?: context?.getString(com.garbetix.form.R.string.validation_error_default) }

        override fun invoke(state: State, action: Action2): Observable<out Effect> = when (action) {
            is Action2.Execute -> effects(state, action.wish)
            is Action2.ExecuteAsyncActionsForField -> Observable.fromIterable(
                state.actions.asSequence()
                    .filter(AsyncFilter)
                    .filter(NoRefreshFilter)
                    .filter(ReactedContains(action))
                    .filter(InstantOrTypicalStart(action))
                    .filter(NotExchangeButton)
                    .filter(RequiredFieldsFilled(state))
                    .filter(NoFieldErrors(state))
                    .filter(AffectedFieldsMissing(action, state))
                    .toList()
            ).concatMap { applyAsync(state, it) }
        }.doOnNext { hierarchyLogger.debug("For wish: $action \n emit effect: $it") }

        private fun effects(state: State, wish: Wish): Observable<Effect> = when (wish) {
            is Wish.Start -> if (state.loaded || state.progress) Observable.empty() else load(state, true).mergeWith(products(state))
            is Wish.Refresh -> load(state, false)
            // The screens go back to the form's start while it loads anew
            is Wish.ResetForm -> load(state.copy(formId = null, step = null), true).startWith(Effect.Publish(News.Screen2.Retry))
            is Wish.Validate -> Observable.fromIterable<Effect>(state.userFields.value.mapNotNull { field ->
                validateField(field, state)?.let { Effect.Update(FeatureAction.PutError(field.name, it)) }
            })
            is Wish.Submit -> state.actions.firstOrNull { !it.async }
                ?.let { apply(state, it) }
                ?: Observable.empty()
            is Wish.Cancel -> Observable.just(Effect.Publish(News.Screen2.Cancel))
            is Wish.Close -> Observable.just(Effect.Publish(closeForm(state, null)))
            // A link to a field the editor edits opens it there, one to ESIA its login; other links leave the form
            is Wish.Link -> when (val target = DeepLinkUtils.target(wish.url)) {
                is DeepLinkUtils.Target.Field -> state.findField(target.name.orEmpty())?.takeIf { it.isEditableField() }
                    ?.let { Observable.just<Effect>(Effect.Publish(News.Screen2.ShowFieldPreview(it.toPreview()))) } ?: Observable.empty()
                is DeepLinkUtils.Target.OpenEsia -> Observable.just(Effect.Publish(News.Screen2.Esia(target.type.orEmpty())))
                is DeepLinkUtils.Target.Other -> Observable.just(Effect.Publish(News.Screen2.Link(wish.url, false)))
                DeepLinkUtils.Target.NoneTarget -> Observable.empty()
            }
            is Wish.SetFieldsValue -> Observable.just(Effect.PutValues(wish.fields))
            is Wish.SetFieldValue -> wish.fieldName?.let { name ->
                // The value is checked by the field's own rules as it is put
                val changed = state.findField(name)?.copy(value = wish.value)
                val error = changed?.let { validateField(it, state) }
                val values = Observable.just<Effect>(
                    Effect.PutValues(wish.otherFieldsValues + (name to wish.value)),
                    Effect.Update(FeatureAction.PutError(name, error))
                ).concatWith(Observable.fromIterable(changed?.let { fieldActions(it, error == null, state) }.orEmpty()))
                // A value typed in the field editor also moves the editor on
                wish.direction?.let { dir ->
                    val checked = state.copy(fieldErrors = error?.let { state.fieldErrors + (name to it) } ?: (state.fieldErrors - name))
                    values.concatWith(navigate(checked, name, dir))
                } ?: values
            } ?: Observable.empty()
            // Leaving a changed field also starts its async actions of the kinds the wish names
            is Wish.RequestNavigation -> navigate(state, wish.fieldName, wish.direction).concatWith(
                if (!wish.valueChanged) Observable.empty()
                else invoke(state, Action2.ExecuteAsyncActionsForField(wish.fieldName, wish.startActions, state.getErrorHint(wish.fieldName) == null, isInit = false))
            )
            is Wish.FormLoaded -> process(wish.form, state, null, null, false)
            is Wish.CloseAndPopupAfterDelete -> Observable.just(Effect.Publish(closeForm(state, wish.message)))
            is Wish.ResultScreenAfterDelete -> Observable.just(
                Effect.Update(
                    FeatureAction.SetResult(
                        clientMessage = wish.message, isRepeatable = false, hasInvoice = false,
                        state = ResultState.SUCCESS, info = emptyMap<String, String>(),
                        collectEmailDescription = null, isAutopaymentAvailable = null
                    )
                )
            )
            is Wish.ConfirmForm -> Observable.empty()
            // Every field of the form may come back updated from the ESIA data; the code goes with the identifiers
            is Wish.ApplyEsiaCode -> applyAsync(
                state.copy(identifiers = Identifiers(state.identifiers.map + (Identifiers.AUTHORIZATION_CODE to wish.code))),
                Action("ESIA_UPDATE", true, false, emptyList(), emptyList(), state.fields.map { it.name }.distinct(), emptyList(), null)
            )
            is Wish.AttachFile -> attachFile(state, wish.uri)
            is Wish.SelectRequestType -> state.availableTypes.getOrNull(wish.position)
                ?.takeIf { it != state.requestType }
                ?.let { load(state.copy(requestType = it, formId = null, step = null), true) }
                ?: Observable.empty()
            is Wish.SetFieldPosition -> state.findField(wish.fieldName)?.sliderValueItems?.getOrNull(wish.position)
                ?.let { effects(state, Wish.SetFieldValue(wish.fieldName, it.term.toString(), StartActionsType.fromFlag(true))) }
                ?: Observable.empty()
            // A banner's tap opens its link and hides it unless it stays after a tap
            is Wish.SelectAttachment -> state.findField(wish.key)
                ?.let { field ->
                    field.banner?.let { banner ->
                        (banner.url?.let { effects(state, Wish.Link(it)) } ?: Observable.empty())
                            .concatWith(if (banner.hideAfterClick) Observable.just(Effect.HideField(field.name)) else Observable.empty())
                    } ?: Observable.just<Effect>(Effect.Publish(News.Screen2.ShowFieldPreview(field.toPreview())))
                }
                ?: Observable.empty()
            is Wish.Clear -> state.attachment?.let { attachment ->
                Observable.just<Effect>(Effect.Publish(News.Screen2.PickFileTypes(
                    attachment.typesTitle,
                    attachment.types.filter { type -> state.attachments.count { it.type == type.key } < type.count }
                )))
            } ?: Observable.empty()
            is Wish.SelectFileType -> state.attachment?.types?.firstOrNull { it.key == wish.fileType }?.let { type ->
                Observable.just<Effect>(
                    Effect.SelectFileType(type.key),
                    Effect.Publish(News.Screen2.RequestFile(type.source, type.extensions.map { it.value }))
                )
            } ?: Observable.empty()
            is Wish.DeleteFile -> Observable.just(Effect.RemoveAttachment(wish.id))
            is Wish.ChangeName -> Observable.just(Effect.HideField(wish.fieldValue))
            is Wish.ProcessSelfNavigation -> navigate(state, wish.fieldName, wish.direction)
            is Wish.SendLetterAgain -> sendLetter(state)
        }

        /**
         * The result's letter is asked for again; an answer that still collects an e-mail asks for it
         * again, any other answer (or a failure) closes the form.
         */
        private fun sendLetter(state: State): Observable<Effect> = rxMaybe {
            formProvider.apply(state.requestType, SEND_LETTER, state.formValues(), state.identifiers.map, state.formId, state.step, emptyList())
        }.toObservable()
            .map<Effect> { form ->
                Effect.Publish(form.collectEmailDescription?.let { News.ShowAddEmailDialog(it) } ?: closeForm(state, null))
            }
            .onErrorReturn { t -> hierarchyLogger.log("letter error ${t.message}", Logger.LEVEL.ERROR); Effect.Publish(closeForm(state, null)) }
            .work()

        /** The client's products, the one with an unused limit showing that limit as its sum. */
        private fun products(state: State): Observable<Effect> {
            val provider = productDetailsProvider ?: return Observable.empty()
            val limit = state.requestParams.additional.unusedLimit
            return provider.productsDetails.toObservable()
                .map<Effect> { products ->
                    Effect.ProductsLoaded(products.map {
                        val amount = limit?.amount
                        if (amount != null && it.id == limit.productId && it.accountNumber == limit.accountNumber) it.copy(sum = amount) else it
                    })
                }
                // Without products the form still works: the failure is only logged
                .onErrorResumeNext { t: Throwable -> hierarchyLogger.log("products error ${t.message}", Logger.LEVEL.ERROR); Observable.empty() }
                .work()
        }

        /**
         * The picked file is copied into the cache as "<uuid>.<ext>" under the first attachment type
         * that still takes files, uploaded, and its document id is sent with the next action.
         */
        private fun attachFile(state: State, uri: Uri): Observable<Effect> {
            val context = context ?: return Observable.empty()
            val uploadProvider = uploadProvider ?: return Observable.empty()
            val key = state.attachment?.types
                ?.sortedByDescending { it.key == state.fileType }
                ?.firstOrNull { type -> state.attachments.count { it.type == type.key } < type.count }
                ?.key ?: return Observable.empty()
            return Observable.fromCallable {
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.path)
                val fileName = UUID.randomUUID().toString() + extension?.let { ".$it" }.orEmpty()
                val file = File(context.cacheDir, fileName)
                FileOutputStream(file).use { out -> context.contentResolver.openInputStream(uri)?.use { it.copyTo(out) } }
                UploadProvider.Item(key, fileName, file)
            }.flatMapSingle { uploadProvider.upload(state.requestType, listOf(it)) }
                .flatMapIterable { it }
                .map<Effect> { result ->
                    if (result is UploadProvider.Result.Success) Effect.AddAttachment(FormProvider.Attachment(result.id, result.filename, result.key))
                    else Effect.Update(FeatureAction.ThrowableAction.ErrorAction(IOException("upload failed: ${result.filename}")))
                }
                .onErrorReturn { Effect.Update(FeatureAction.ThrowableAction.ErrorAction(it)) }
                .startWith(Effect.ShowLoading)
                .concatWith(Observable.just(Effect.HideLoading))
                .work()
        }

        private fun closeForm(state: State, message: String?) =
            News.Screen2.CloseForm(state.result?.state, message, null, state.requestType, state.initialFormTitle)

        /**
         * NEXT opens the next stepwise field after fieldName and PREVIOUS the one before it; with none
         * left, or for LIST, the editor goes back to the list. A field with an error stays open.
         */
        /** What a field's new value does to other fields: its value item's updateValue and its onChangeAction. */
        private fun fieldActions(field: Field, valid: Boolean, state: State): List<Effect> {
            val mapper = FieldActionMapper({ f, s -> validateField(f, s) }, hierarchyLogger, FieldCurrencyRateCalculator())
            val changedFields = LinkedHashMap<String, Field>()
            fun change(name: String, edit: Field.() -> Field) {
                (changedFields[name] ?: state.findField(name))?.let { changedFields[name] = it.edit() }
            }
            val effects = (mapper.buildValueUpdates(field) + mapper.buildFieldActions(field, valid)).mapNotNull { action ->
                when (action) {
                    is FieldActionMapper.FieldAction.PutValue -> FeatureAction.PutValue(action.name, action.value)
                    is FieldActionMapper.FieldAction.PutError -> FeatureAction.PutError(action.fieldName, action.errorHint)
                    is FieldActionMapper.FieldAction.PutVisible -> null.also { change(action.fieldName) { copy(visible = action.value) } }
                    is FieldActionMapper.FieldAction.PutEditable -> null.also { change(action.fieldName) { copy(editable = action.value) } }
                    is FieldActionMapper.FieldAction.PutRequired -> null.also { change(action.fieldName) { copy(required = action.value) } }
                    is FieldActionMapper.FieldAction.PutRegex -> null.also { change(action.fieldName) { copy(regex = action.value) } }
                    is FieldActionMapper.FieldAction.PutMask -> null.also { change(action.fieldName) { copy(mask = action.value) } }
                    is FieldActionMapper.FieldAction.PutStartDate ->
                        null.also { change(action.fieldName) { copy(dateSettings = dateSettings?.copy(startDate = action.value)) } }
                    is FieldActionMapper.FieldAction.PutEndDate ->
                        null.also { change(action.fieldName) { copy(dateSettings = dateSettings?.copy(endDate = action.value)) } }
                    else -> null
                }
            }
            return (changedFields.values.map { FeatureAction.PutField(it, partiallyUpdate = true) } + effects).map { Effect.Update(it) }
        }

        private fun navigate(state: State, fieldName: String, direction: NavigationDirection): Observable<Effect> {
            val stepFields = state.stepFields.value
            val index = stepFields.indexOfFirst { it.name == fieldName }
            val target = when (direction) {
                NavigationDirection.LIST -> null
                NavigationDirection.PREVIOUS -> stepFields.take(index.coerceAtLeast(0)).lastOrNull()
                NavigationDirection.NEXT, NavigationDirection.NEXT_WEAK -> {
                    if (state.getErrorHint(fieldName) != null) return Observable.empty()
                    stepFields.drop(index + 1).firstOrNull()
                }
            }
            return Observable.just(
                Effect.Publish(target?.let { News.Screen2.ShowFieldPreview(it.toPreview()) } ?: News.Screen2.Retry)
            )
        }

        private fun load(state: State, initial: Boolean): Observable<Effect> = rxMaybe {
            formProvider.load(
                state.requestType,
                state.requestParams.uuid,
                state.formId,
                state.step,
                state.requestParams.additional.map.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(),
                state.identifiers.map
            )
        }.toObservable()
            .flatMap { process(it, state, null, null, initial) }
            .onErrorResumeNext { t: Throwable -> process(null, state, null, t, initial) }
            .startWith(Effect.ShowLoading)
            .work()

        private fun apply(state: State, action: Action): Observable<Effect> = rxMaybe {
            hierarchyLogger.log("apply action ${state.requestType} ${action.type}", Logger.LEVEL.DEBUG)
            formProvider.apply(
                state.requestType,
                action.type,
                state.formValues(),
                state.identifiers.map,
                state.formId,
                state.step,
                state.attachments
            )
        }.toObservable()
            .flatMap { process(it, state, action, null, false) }
            .onErrorResumeNext { t: Throwable -> process(null, state, action, t, false) }
            .startWith(Effect.ShowLoading)
            .work()

        private fun applyAsync(state: State, action: Action): Observable<Effect> = rxMaybe {
            formProvider.apply(
                state.requestType,
                action.type,
                state.formValues(),
                state.identifiers.map,
                state.formId,
                state.step,
                emptyList()
            )
        }.toObservable()
            .flatMap { process(it, state, action, null, false) }
            .onErrorResumeNext { t: Throwable -> process(null, state, action, t, false) }
            .startWith(Effect.StartAction(action.type))
            .work()

        private fun process(form: Form?, state: State, action: Action?, error: Throwable?, initial: Boolean): Observable<Effect> =
            externalUpdatesSource.buildEffect(form, state, action, error, initial).map { Effect.Update(it) }

        private fun Observable<Effect>.work() =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        companion object {
            const val SEND_LETTER = "SEND_LETTER"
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
            is Effect.HideLoading -> state.copy(progress = false)
            is Effect.AddAttachment -> state.copy(attachments = state.attachments + effect.attachment)
            is Effect.ProductsLoaded -> state.copy(productsDetails = effect.products)
            is Effect.SelectFileType -> state.copy(fileType = effect.key)
            is Effect.RemoveAttachment -> state.copy(attachments = state.attachments.filterNot { it.docId == effect.docId })
            is Effect.HideField -> state.copy(fields = state.fields.map { if (it.name == effect.name) it.copy(visible = false) else it })
            is Effect.PutValues -> state.copy(
                fields = state.fields.map { f -> if (f.name in effect.values) f.copy(value = effect.values[f.name]) else f }
            )
            is Effect.Publish -> state
            is Effect.StartAction -> state.copy(asyncActions = state.asyncActions + effect.type)
            is Effect.Update -> reduce(state, effect.action)
        }

        private fun reduce(state: State, action: FeatureAction): State = when (action) {
            is FeatureAction.SetIdentifiers -> state.copy(identifiers = action.identifiers)
            is FeatureAction.SetResult -> state.copy(
                progress = false,
                result = Result(
                    action.state, action.clientMessage, action.isRepeatable, action.hasInvoice, action.info,
                    action.collectEmailDescription, action.isAutopaymentAvailable
                )
            )
            is FeatureAction.ThrowableAction -> state.copy(progress = false).also {
                logger.log("form error ${action.throwable?.message}", Logger.LEVEL.ERROR)
            }
            is FeatureAction.FormLoaded -> state.copy(
                requestType = action.requestType,
                title = action.title,
                initialFormTitle = state.initialFormTitle ?: action.title,
                subTitle = action.subTitle,
                fields = action.fields,
                actions = action.actions,
                withCloseAction = action.withCloseAction,
                buttonLabel = action.buttonLabel,
                formId = action.formId,
                step = action.step,
                scanQrAvailable = action.scanQrAvailable,
                attachment = action.attachment,
                fieldErrors = action.fields.mapNotNull { f -> f.error?.let { f.name to it } }.toMap(),
                loaded = true,
                progress = false
            )
            is FeatureAction.MergeFormLoaded -> state.copy(title = action.title, buttonLabel = action.buttonLabel, loaded = true, progress = false)
            // A partial update keeps the value the user has put in the field
            is FeatureAction.PutField -> state.copy(
                fields = if (state.fields.any { it.name == action.field.name })
                    state.fields.map {
                        if (it.name != action.field.name) it
                        else if (action.partiallyUpdate) action.field.copy(value = it.value) else action.field
                    }
                else state.fields + action.field
            )
            is FeatureAction.PutAction -> state.copy(
                actions = state.actions.filter { it.type != action.action.type } + action.action
            )
            is FeatureAction.PutButton -> state.copy(button = action.button)
            is FeatureAction.PutValue -> state.copy(
                fields = state.fields.map { if (it.name == action.fieldName) it.copy(value = action.value) else it }
            )
            is FeatureAction.PutError -> state.copy(
                fieldErrors = action.errorHint?.let { state.fieldErrors + (action.fieldName to it) }
                    ?: (state.fieldErrors - action.fieldName)
            )
            is FeatureAction.PutActions -> state.copy(nextActions = action.actions)
            is FeatureAction.FinishAsyncAction -> state.copy(asyncActions = state.asyncActions - action.name)
            // The SMS screen takes over: the form no longer waits
            is FeatureAction.UiEffect.SmsEffect -> state.copy(progress = false)
            is FeatureAction.UiEffect -> state
        }
    }

    class EffectToOutput(
        private val logger: HierarchyLogger,
        private val exceptionParserProvider: ExceptionParserProvider,
        private val delegateErrorEnabled: Boolean
    ) : (Action2, Effect, State) -> News? {
        override fun invoke(action: Action2, effect: Effect, state: State): News? = when (effect) {
            is Effect.Publish -> effect.news
            is Effect.Update -> when (val update = effect.action) {
                is FeatureAction.UiEffect.FieldEffect -> News.Screen2.ShowFieldPreview(update.fieldPreview)
                is FeatureAction.UiEffect.SmsEffect -> News.Screen2.Sms(
                    state.requestType,
                    update.action,
                    update.fields.entries.mapNotNull { (k, v) -> v?.let { k.toString() to it.toString() } }.toMap(),
                    state.identifiers,
                    state.formId,
                    state.step,
                    update.otp
                )
                is FeatureAction.UiEffect.Link3dsEffect -> News.Screen2.Link3ds(update.link, update.body)
                is FeatureAction.UiEffect.CloseFormEffect ->
                    News.Screen2.CloseForm(update.result, update.message, update.icon, state.requestType, state.initialFormTitle)
                // A client message is the server's own text: no title
                is FeatureAction.ThrowableAction.CrashAction -> News.TitledMessage(null, update.throwable?.message)
                is FeatureAction.ThrowableAction.ErrorAction -> update.throwable?.let { t ->
                    if (delegateErrorEnabled) News.ErrorDelegate(t)
                    else News.TitledMessage.Load(exceptionParserProvider.title(t), exceptionParserProvider.userMessage(t) ?: t.message)
                }
                else -> null
            }
            else -> null
        }?.also { logger.debug("news $it") }
    }
}
