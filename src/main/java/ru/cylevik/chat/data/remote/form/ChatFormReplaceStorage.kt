/*
 * Acts as a remote form storage for the chat that never touches the network: it keeps one form DTO
 * handed over by setForm and answers every call from it. applyAction rebuilds a Form from that DTO
 * and, for actions that are not async, records the request type, fields and action as the result
 * read through getResultData. The attachments overload turns file ids into fields and then calls
 * the plain applyAction.
 */
package ru.cylevik.chat.data.remote.form

import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.ResultState
import com.garbetix.form.providers.FormProvider
import com.garbetix.form.storages.form.FormDto
import com.garbetix.form.storages.form.toModel
import io.reactivex.Single
import ru.cylevik.chat.data.model.form.ChatFormResultData

internal class ChatFormReplaceStorage : ChatFormStorage {

    /**
     * Every built Form copies from this; while it is null, applyAction still succeeds, with empty
     * fields and false flags.
     */
    private var form: FormDto? = null
    /**
     * Only non-async applyAction calls set this; setForm and clearResult reset it to null.
     */
    private var resultData: ChatFormResultData? = null

    /**
     * formId and step are not read; the returned Form takes both from the stored DTO, while
     * identifiers come from the caller.
     */
    override fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
    ): Single<Form> {
        // An async action's answer fills fields and the form goes on (DRAFT, as the engine tells it from a
        // completion); only the form's other actions end it with a result to send.
        val async = form?.actions.orEmpty().any { it.type == actionType && it.async == true }
        // Each call overwrites the previous result.
        if (!async) resultData = ChatFormResultData(
            requestType = requestType,
            parameters = fields,
            action = actionType
        )
        // The reply always has an empty action list and replace and isRepeatable set to false,
        // while nextActions still come from the DTO.
        return Single.just(
            Form(
                requestType = requestType,
                title = form?.title,
                subTitle = form?.subTitle,
                buttonLabel = form?.buttonLabel,
                identifiers = Identifiers(identifiers),
                actions = emptyList(),
                fields = form?.fields?.map { it.toModel(form?.noBalanceSumValidation) } ?: emptyList(),
                nextActions = form?.nextActions?.map { it.toModel() } ?: emptyList(),
                otp = form?.otp?.toModel(),
                replace = false,
                clientMessage = form?.clientMessage,
                state = if (async) ResultState.DRAFT else ResultState.SUCCESS,
                isRepeatable = false,
                hasInvoice = form?.hasInvoice ?: false,
                info = emptyMap(),
                step = form?.step,
                formId = form?.formId,
                collectEmailDescription = form?.collectEmailDescription,
                secondButton = form?.secondButton?.toModel(),
                redirect = form?.redirect?.toModel(),
                openField = form?.openField,
                withCloseAction = form?.withCloseAction ?: false,
                scanQrAvailable = form?.scanQrAvailable ?: false,
                isAutopaymentAvailable = form?.isAutopaymentAvailable ?: false,
                attachment = form?.attachment?.toModel()
            )
        )
    }

    /**
     * Example: attachments passport/a1, passport/a2 and selfie/b1 become the fields passport=a1,a2
     * and selfie=b1.
     */
    override fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String>,
        identifiers: Map<String, String>,
        formId: String?,
        step: Long?,
        attachments: List<FormProvider.Attachment>
    ): Single<Form> {
        // The uploaded files go to the operator with the answer: each attachment type's field holds the ids of its files
        val files = attachments.groupBy { it.type }.mapValues { (_, of) -> of.joinToString(",") { it.docId } }
        // In fields + files the right-hand map wins, so an attachment type equal to a field name
        // replaces that field's value.
        return applyAction(requestType, actionType, fields + files, identifiers, formId, step)
    }

    override fun getResultData() = resultData

    override fun clearResult() {
        resultData = null
    }

    override fun setForm(form: FormDto) {
        // Dropping the old result first keeps a result of the previous form from being read as
        // this form's.
        this.resultData = null
        this.form = form
    }

    override fun loadForm(
        requestType: String,
        uuid: String?,
        formId: String?,
        step: Long?,
        params: Map<String, String>,
        identifiers: Map<String, String>
    ): Single<Form> {
        // All arguments are ignored. Fails until setForm has been called.
        return form?.let { Single.just(it.toModel(isNew = true)) } ?: Single.error(NoSuchElementException("no form set"))
    }
}
