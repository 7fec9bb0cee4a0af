/*
 * Turns one form response, or an error, into an ordered stream of FeatureAction messages,
 * comparing the response with the current State. It first emits the redirect, button and
 * identifier actions. Then it takes one of three paths: an SMS-code effect that ends the stream
 * early, a merge of changed fields into the existing form, or a full FormLoaded replacement. After
 * that comes either DRAFT field navigation or a final result, and finally FinishAsyncAction for
 * the triggering action. Everything is emitted synchronously before onComplete.
 */
package com.garbetix.form

import com.garbetix.form.ExternalUpdatesSource.FeatureAction
import com.garbetix.form.di.StartPage
import com.garbetix.form.model.Action
import com.garbetix.form.model.Field
import com.garbetix.form.model.Form
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.form.ClientMessageError
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.math.BigDecimal

class FormEventSource(
    private val form: Form?,
    private val state: FormFeature.State,
    val owner: ExternalUpdatesSource,
    private val isInitialLoad: Boolean,
    private val action: Action?,
    private val error: Throwable?
) : ObservableOnSubscribe<FeatureAction> {

    /**
     * Actions reach the subscriber in exactly this onNext order, so reordering these calls changes
     * what it receives first.
     */
    override fun subscribe(emitter: ObservableEmitter<FeatureAction>) {
        emitter.run {
            form?.let {
                val redirect = it.redirect
                // The redirect effect goes out before anything else, ahead of the button and field
                // actions.
                if (redirect != null) {
                    onNext(FeatureAction.UiEffect.Link3dsEffect(redirect.url, redirect.body))
                }
                onNext(FeatureAction.PutButton(it.secondButton))
                if (it.identifiers != null) {
                    onNext(FeatureAction.SetIdentifiers(it.identifiers))
                }
                it.otp?.let { otpField ->
                    val allFields = it.fields + state.fields
                    // Uses the type of the first action whose async is exactly false; a null async
                    // does not match, and no match gives an empty type.
                    val typeAsync = (it.actions.firstOrNull { action -> action.async == false })?.type ?: ""
                    onNext(FeatureAction.UiEffect.SmsEffect(typeAsync, allFields.toNameValueMap(), otpField))
                    it.fields.forEach { field ->
                        onNext(FeatureAction.PutField(field, partiallyUpdate = false))
                    }
                    // Returning here also skips the state handling and the FinishAsyncAction at
                    // the end.
                    onComplete()
                    return
                }
                val replace = it.replace
                val oldButtonText = state.buttonLabel
                var title = state.title
                // Without replace, the response is merged into the current form, with the title
                // and button label falling back to the current ones.
                if (!replace) {
                    title = it.title ?: title
                    onNext(FeatureAction.MergeFormLoaded(title, it.buttonLabel ?: oldButtonText))
                    it.fields.map { field ->
                        val visible = state.fields.any { formField -> formField.name == field.name }
                        val fieldValue = state.getFieldValue(field.name)
                        // hidden is true when state has no value for the field and false when the
                        // response has none. For SUM it is true when the field is not editable;
                        // otherwise it is true only for a non-zero amount that differs after
                        // stripTrailingZeros, so "100.00" against "100" gives false. For other
                        // types it is true when the texts differ.
                        val hidden = when {
                            fieldValue == null -> true
                            field.value == null -> false
                            field.type == Field.Type.SUM -> {
                                if (!field.editable) true
                                else {
                                    val updatedAmount = field.value.toBigDecimalOrNull()?.stripTrailingZeros()
                                    val previousAmount = fieldValue.toBigDecimalOrNull()?.stripTrailingZeros()
                                    updatedAmount != BigDecimal.ZERO && updatedAmount != previousAmount
                                }
                            }
                            else -> field.value != fieldValue
                        }
                        // The second argument is partiallyUpdate, so it is true exactly when
                        // hidden is false.
                        onNext(FeatureAction.PutField(field, !hidden))
                        onNext(FeatureAction.PutError(field.name, field.error))
                        // RADIO types compare the current value case-insensitively with the item
                        // values: "b" against items "A","B" is kept, "c" is not.
                        val isObligatoryEmptyEmptyChoice = setOf(Field.Type.RADIO, Field.Type.RADIO_ON_MAIN).contains(field.type)
                        val parentFieldsWithListVariants = field.valueItems.map { it.value.uppercase() }
                        val fieldValueChanged = state.getFieldValue(field.name)?.uppercase() !in parentFieldsWithListVariants
                        // For an existing field with hidden false and no timeToRefresh, only a
                        // RADIO value outside the items is cleared to an empty string. Otherwise
                        // the response value overwrites the current one.
                        if (visible) {
                            if (!hidden && action?.timeToRefresh == null) {
                                if (isObligatoryEmptyEmptyChoice && fieldValueChanged) {
                                    onNext(FeatureAction.PutValue(field.name, ""))
                                }
                            } else {
                                onNext(FeatureAction.PutValue(field.name, field.value))
                            }
                        }
                    }
                    it.actions.map { action -> onNext(FeatureAction.PutAction(action)) }
                } else {
                    // An empty requestType in the response keeps the one already in state.
                    val requestType = it.requestType.ifEmpty {
                        state.requestType
                    }
                    // With replace, the whole form is reloaded in one action, with title and
                    // button label falling back to the current ones.
                    onNext(
                        FeatureAction.FormLoaded(
                            requestType = requestType,
                            title = it.title ?: title,
                            subTitle = it.subTitle,
                            fields = it.fields,
                            actions = it.actions,
                            withCloseAction = it.withCloseAction,
                            buttonLabel = it.buttonLabel ?: oldButtonText,
                            isInitialLoad = isInitialLoad,
                            formId = it.formId,
                            step = it.step,
                            scanQrAvailable = it.scanQrAvailable,
                            attachment = it.attachment
                        )
                    )
                }

                when (it.state) {
                    ResultState.DRAFT -> {
                        // A client message is raised as a crash action instead of opening a field;
                        // PutActions below is still emitted.
                        if (it.clientMessage != null) {
                            onNext(FeatureAction.ThrowableAction.CrashAction(ClientMessageError(it.clientMessage)))
                        } else if (isInitialLoad && state.startPage != StartPage.List) {
                            // On the initial load the start page decides which field is opened
                            val fields = it.fields.filter { field -> field.isEditableField() }
                            // FirstField opens the first editable stepwise field and NamedField
                            // the editable field with that name; no match opens nothing.
                            when (val st = state.startPage) {
                                is StartPage.FirstField -> fields.firstOrNull { field -> field.isStepwise }
                                is StartPage.NamedField -> fields.firstOrNull { field -> field.name == st.name }
                                else -> null
                            }?.let { startField ->
                                onNext(FeatureAction.UiEffect.FieldEffect(startField.toPreview()))
                            }
                        } else {
                            // Otherwise the response's openField is opened, but only if it names
                            // an editable field.
                            it.openField?.let { openFieldName ->
                                val fields = it.fields.filter { field -> field.isEditableField() }
                                fields.find { field -> field.name == openFieldName }?.let { openField ->
                                    onNext(FeatureAction.UiEffect.FieldEffect(openField.toPreview()))
                                }
                            }
                        }
                        onNext(FeatureAction.PutActions(it.nextActions))
                    }

                    else -> {
                        // Any non-DRAFT state asks the owner's provider to refresh products before
                        // the result is set.
                        owner.externalUpdatesProvider.notifyUpdateProducts()
                        onNext(
                            FeatureAction.SetResult(
                                state = it.state,
                                isAutopaymentAvailable = it.isAutopaymentAvailable,
                                clientMessage = it.clientMessage.orEmpty(),
                                collectEmailDescription = it.collectEmailDescription,
                                info = it.info,
                                isRepeatable = it.isRepeatable,
                                hasInvoice = it.hasInvoice
                            )
                        )
                        // An enabled owner keeps the form open with NoEffect; otherwise the form
                        // closes with the result state.
                        if (owner.enabled) {
                            onNext(FeatureAction.UiEffect.NoEffect)
                        } else {
                            onNext(FeatureAction.UiEffect.CloseFormEffect(it.state))
                        }
                    }
                }
            } ?: error?.let {
                onNext(FeatureAction.ThrowableAction.ErrorAction(it))
            }
            // Runs on both the form and the error paths, but not on the OTP path, which has
            // already returned.
            action?.let { onNext(FeatureAction.FinishAsyncAction(it.type)) }
            onComplete()
        }
    }

}
