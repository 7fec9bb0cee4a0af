/*
 * Defines the actions a form feature can receive, and builds an RxJava stream of them for one form
 * event. The FeatureAction hierarchy covers identifiers, results, errors and crashes, full or
 * merged form loads, per-field updates, async completion and one-off UI effects. buildEffect
 * bundles the form, the current state, the triggering action or throwable and a provider-change
 * flag with this source into a FormEventSource, which becomes the emitter of the returned
 * observable.
 */
package com.garbetix.form

import com.garbetix.form.model.Action
import com.garbetix.form.model.Attachment
import com.garbetix.form.model.Button
import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.Otp
import com.garbetix.form.model.ResultState
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.internal.operators.observable.ObservableCreate
import java.util.LinkedHashMap

/**
 * Holds the provider and enabled flag that buildEffect passes on, through this, to each
 * FormEventSource.
 */
class ExternalUpdatesSource(
    val externalUpdatesProvider: ExternalUpdatesProvider,
    val enabled: Boolean
) {

    sealed class FeatureAction {

        data class SetIdentifiers(val identifiers: Identifiers) : FeatureAction()

        /**
         * success defaults to true, so only a failure has to be named, while the nullable
         * isAutopaymentAvailable can stay unset instead of being true or false.
         */
        data class SetResult(
            val success: Boolean = true,
            val clientMessage: String?,
            val isRepeatable: Boolean,
            val hasInvoice: Boolean,
            val state: ResultState?,
            val info: Map<*, *>,
            val collectEmailDescription: String?,
            val isAutopaymentAvailable: Boolean?
        ) : FeatureAction()

        /**
         * Sealed, so a when over it only has to cover ErrorAction and CrashAction; both keep the
         * throwable, which may be null.
         */
        sealed class ThrowableAction(val throwable: Throwable?) : FeatureAction() {

            class ErrorAction(throwable: Throwable?) : ThrowableAction(throwable)

            class CrashAction(throwable: Throwable?) : ThrowableAction(throwable)
        }

        data class FormLoaded(
            val requestType: String,
            val title: String?,
            val subTitle: String?,
            val fields: List<Field>,
            val actions: List<Action>,
            val withCloseAction: Boolean,
            val buttonLabel: String?,
            val isInitialLoad: Boolean,
            val formId: String?,
            val step: Long?,
            val scanQrAvailable: Boolean,
            val attachment: Attachment?
        ): FeatureAction()

        /**
         * Carries only title and button label, unlike FormLoaded, which carries the whole form.
         */
        data class MergeFormLoaded(
            val title: String?,
            val buttonLabel: String?
        ): FeatureAction()

        data class PutField(val field: Field, val partiallyUpdate: Boolean): FeatureAction()

        data class PutAction(val action: Action): FeatureAction()

        /**
         * This is not a data class, and neither is PutActions, so two instances with equal
         * contents are unequal under equals.
         */
        class PutButton(val button: Button?): FeatureAction()

        data class PutValue(val fieldName: String, val value: String?, val isInit: Boolean = false): FeatureAction()

        data class PutError(val fieldName: String, val errorHint: String?): FeatureAction()

        class PutActions(val actions: List<Action>): FeatureAction()

        data class FinishAsyncAction(val name: String): FeatureAction()

        /**
         * NoEffect is a single object, so it is compared by identity and needs no new allocation
         * on each use.
         */
        sealed class UiEffect: FeatureAction() {
            object NoEffect : UiEffect()

            /**
             * message and icon default to null, so a close can carry just a result.
             */
            data class CloseFormEffect(
                val result: ResultState?,
                val message: String? = null,
                val icon: Int? = null
            ) : UiEffect()

            data class FieldEffect(val fieldPreview: FieldPreview) : UiEffect()

            data class Link3dsEffect(val link: String, val body: String) : UiEffect()

            data class SmsEffect(val action: String, val fields: LinkedHashMap<*, *>, val otp: Otp) : UiEffect()
        }
    }

    /**
     * One FormEventSource is built per call, and RxJava calls its subscribe for each subscriber,
     * so emission starts only on subscription and runs again for every subscriber.
     */
    fun buildEffect(
        form: Form?,
        state: FormFeature.State,
        action: Action?,
        throwable: Throwable?,
        providerChanged: Boolean,
    ): ObservableCreate<FeatureAction> = ObservableCreate(
        FormEventSource(
            form,
            state,
            this,
            providerChanged,
            action,
            throwable,
        )
    )
}
