/*
 * Implements FormProvider for scoring forms. load turns fields, request parameters and identifiers
 * into one JSON body and creates a form. apply stores its arguments in the shared
 * pendingParameters slot. For a SEND action with mobile ID enabled, it opens a bottom sheet and
 * suspends on formFlow until callApply resends the stored request and emits the form. Other calls
 * are sent directly; a WAITED result starts payments handling, which picks the card-binding
 * screen. Failures go to the error handler and the pin-code redirect, then are rethrown to the
 * caller.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

import com.google.gson.JsonObject
import com.garbetix.form.model.Form
import com.garbetix.form.model.ResultState
import com.garbetix.form.providers.FormProvider
import com.garbetix.form.storages.form.ApplyFormRequestDto
import com.garbetix.form.storages.form.toModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import ru.zenrolio.extensions.core.openPinCodeOnUnauthorized
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.network.core.ClientUnauthorizedError
import ru.zenrolio.payments.api.PaymentsProvider
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs
import ru.zenrolio.scoring.forms.impl.data.storage.remote.model.MobileIdEnabledModel

class ScoringFormsCoroutinesProvider(
    private val api: ScoringFormsCoroutinesApi,
    private val paymentsProvider: PaymentsProvider,
    private val externalConfigs: ScoringFormsExternalConfigs,
    private val resourcesProvider: ResourcesProvider,
    private val navigationDelegate: NavigationDelegate,
    private val metricsWrapperProvider: MetricsWrapperProvider,
    private val errorHandler: ScoringFormsErrorHandler,
    private val navigationSelector: ScoringFormsNavigationSelector
) : FormProvider {

    // region Callbacks

    var progressListener: ProgressListener? = null

    // endregion

    companion object{
        /**
         * It lives in the companion, so every instance shares one slot. Each apply overwrites it,
         * and only callApply clears it.
         */
        var pendingParameters : ApplyFormParametersContainer? = null

        /**
         * Resource id passed to resourcesProvider.getString; the string it returns is the metrics
         * event name for a SEND click.
         */
        private const val SCORING_FORMS_SEND_FORM_CLICK_METRICS = 2132017882
        /**
         * Resource id resolved the same way; the event is sent after each successful load.
         */
        private const val SCORING_FORMS_FETCH_FORM_SUCCESSFUL_METRICS = 2132017881
    }

    // Re-sends the last stored apply request and publishes its result to callers waiting in apply()
    suspend fun callApply()
    {
        // Does nothing when no apply has stored parameters since the last callApply.
        pendingParameters?.let {
            val result = callApplyWithSuccessHandler(
                requestType = it.requestType,
                actionType = it.actionType,
                fields = it.fields,
                identifiers = it.identifiers,
                formId = it.formId,
                step = it.step,
                attachments = it.attachments
            )
            // formFlow has no replay, so only an apply already suspended in first() receives this
            // form. With no collector, emit returns at once and the form is dropped.
            formFlow.emit(result)
            // Cleared only after the emit. If the request throws, the parameters stay stored and a
            // later callApply sends them again.
            pendingParameters = null
        }
    }

    override suspend fun apply(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Form {
        // Stored for every action type, not only SEND, so a later callApply resends whatever apply
        // saw last.
        pendingParameters = ApplyFormParametersContainer(
            requestType = requestType,
            actionType = actionType,
            fields =fields,
            identifiers = identifiers,
            formId = formId,
            step = step,
            attachments = attachments
        )
        // Exact, case-sensitive match; any other action skips metrics and the mobile ID check.
        if (actionType == "SEND") {
            metricsWrapperProvider.sendEvent(
                resourcesProvider.getString(SCORING_FORMS_SEND_FORM_CLICK_METRICS)
            )
            if (externalConfigs.isEnabled()) {
                val mobileIdStatus = getMobileIdStatus()
                // enabled is compared with true, so null and false both fall through to the direct
                // send.
                if (mobileIdStatus.enabled == true) {
                    navigationSelector.showMobileIdBottomSheet()
                    // Suspends until callApply on this same instance emits. The form returned is
                    // the resent request's result, and this call's own arguments are not sent
                    // here.
                    return formFlow.asSharedFlow().first()
                }
            }
        }
        return callApplyWithoutReaction(
            requestType = requestType,
            actionType = actionType,
            fields = fields,
            identifiers = identifiers,
            formId = formId,
            step = step,
            attachments = attachments
        )
    }
    /**
     * Built with defaults: no replay and no extra buffer. It is a per-instance field, while
     * pendingParameters is shared across instances.
     */
    private val formFlow : MutableSharedFlow<Form> = MutableSharedFlow()

    /**
     * Used only by callApply. Any successful response opens card binding, whatever its state. A
     * failure goes to the error handler and the pin-code check, then is rethrown.
     */
    private suspend fun callApplyWithSuccessHandler(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Form {
        val result = runCatching {
            api.applyForm(
                ApplyFormRequestDto(
                    requestType = requestType,
                    actionType = actionType,
                    fields = fields,
                    identifiers = identifiers,
                    step = step,
                    formId = formId,
                    attachmentIds = attachments.map {
                        with(it) {
                            ApplyFormRequestDto.AttachmentIdDto(
                                docId = docId,
                                fileName = fileName,
                                type = type
                            )
                        }
                    }
                )
            ).toModel(isNew = false)
        }
        if (result.isSuccess) {
            navigationSelector.showBindCard()
        }
        result.onFailure {
            errorHandler.handleError(actionType, it)
        }
        result.openPinCodeOnUnauthorized(navigationDelegate)
        // Rethrows the caught failure only after navigation and error handling have run.
        return result.getOrThrow()
    }

    /**
     * Used by apply for the direct send. Navigation here depends on the returned state, not just
     * on success.
     */
    private suspend fun callApplyWithoutReaction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Form {
        val result = runCatching {
            api.applyForm(
                ApplyFormRequestDto(
                    requestType = requestType,
                    actionType = actionType,
                    fields = fields,
                    identifiers = identifiers,
                    step = step,
                    formId = formId,
                    attachmentIds = attachments.map {
                        with(it) {
                            ApplyFormRequestDto.AttachmentIdDto(
                                docId = docId,
                                fileName = fileName,
                                type = type
                            )
                        }
                    }
                )
            ).toModel(isNew = false)
        }
        // A failed request yields a null state and lands in the else branch.
        when (result.getOrNull()?.state) {
            ResultState.WAITED -> {
                // Progress is shown only on the WAITED path; nothing here hides it.
                progressListener?.showProgress()
                // A payments failure is handled below and never rethrown, so apply still returns
                // the WAITED form.
                val paymentsResult = runCatching {
                    paymentsProvider.handle()
                }
                when {
                    paymentsResult.isSuccess -> {
                        // A bound card opens the payment screen; a missing user, model or card
                        // opens payment setup.
                        if (paymentsResult.getOrThrow().user?.paymentModel?.panCardNumber != null) {
                            navigationSelector.showBindCardWithRescoring()
                        } else {
                            navigationSelector.openBottomNavigationWithBindCard()
                        }
                    }
                }
                paymentsResult.openPinCodeOnUnauthorized(navigationDelegate)
                paymentsResult.onFailure {
                    errorHandler.handleError(actionType, it)
                }
            }
            else -> {
                // nothing
            }
        }
        // Pin-code handling runs before the error handler here, the reverse of the order in
        // callApplyWithSuccessHandler.
        result.openPinCodeOnUnauthorized(navigationDelegate)
        result.onFailure {
            errorHandler.handleError(actionType, it)
        }
        return result.getOrThrow()
    }

    private suspend fun getMobileIdStatus(): MobileIdEnabledModel {
        val enabledModel = api.fetchMobileIdEnabled()
        return MobileIdEnabledModel(enabledModel.enabled)
    }

    /**
     * A failure is handled with explicit navigation here instead of errorHandler.
     */
    override suspend fun load(
        requestType: String,
        copyFrom: String?,
        formId: String?,
        step: Long?,
        fields: Map<String, String>,
        identifiers: Map<String, String>
    ): Form {
        // Adds every pair with Gson's addProperty. A null copyFrom, formId or step becomes a JSON
        // null, not a missing key.
        val requestFields = JsonObject()
        // In fields + params the right map wins. For example, fields {"step":"1"} with step = 5
        // sends "step":"5".
        val params = mapOf(
            "requestType" to requestType,
            "copyFrom" to copyFrom,
            "formId" to formId,
            "step" to step?.toString()
        )
        (fields + params).forEach { (key, value) ->
            requestFields.addProperty(key, value)
        }
        val requestIdentifiers = JsonObject()
        identifiers.forEach { (key, value) ->
            requestIdentifiers.addProperty(key, value)
        }
        // Added last, so it replaces any field also named "identifiers" with the identifiers
        // object.
        requestFields.add("identifiers", requestIdentifiers)

        val result = runCatching {
            api.createForm(requestFields).toModel(isNew = true)
        }
        result.onSuccess {
            metricsWrapperProvider.sendEvent(
                resourcesProvider.getString(SCORING_FORMS_FETCH_FORM_SUCCESSFUL_METRICS)
            )
            // A newly created form already in WAITED goes straight to card binding. The metrics
            // event above is sent first either way.
            if (it.state == ResultState.WAITED) {
                navigationSelector.showBindCard()
            }
        }
        result.onFailure {
            // An unauthorized error opens the pin-code login. Every other failure shows the
            // payment error screen.
            if (it is ClientUnauthorizedError) {
                navigationSelector.openLoginWithPinCode()
            } else {
                navigationSelector.showPaymentError()
            }
        }
        result.openPinCodeOnUnauthorized(navigationDelegate)
        return result.getOrThrow()
    }

    /**
     * Snapshot of one apply call's arguments, read back field by field in callApply.
     */
    data class ApplyFormParametersContainer(
        val requestType: String,
        val actionType: String,
        val fields: Map<String, String>,
        val identifiers: Map<String, String>,
        val formId: String?,
        val step: Long?,
        val attachments: List<FormProvider.Attachment>
    )
    // region Callbacks

    fun interface ProgressListener {
        /**
         * Called once, before payments handling begins on the WAITED path.
         */
        fun showProgress()
    }

    // endregion
}
