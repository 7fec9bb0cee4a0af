package ru.cylevik.chat.data.remote.form

import com.garbetix.form.model.Attachment
import com.garbetix.form.model.Form
import com.garbetix.form.model.Identifiers
import com.garbetix.form.model.ResultState
import com.garbetix.form.storages.form.FormDto
import com.garbetix.form.storages.form.toModel
import io.reactivex.Single
import ru.cylevik.chat.data.model.form.ChatFormResultData

/**
 * Serves forms from memory instead of the network. loadForm returns whatever setForm stored, and
 * applyAction records the submitted values and echoes the stored form back.
 */
internal class ChatFormReplaceStorage : ChatFormStorage {

    var form: FormDto? = null
    private var resultData: ChatFormResultData? = null

    override fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String?>,
        identifiers: Map<String, String?>,
        textMessage: String?,
        lastApplyTime: Long?
    ): Single<Form> {
        // Each call overwrites the previous result. Null field values are kept as empty strings,
        // so {"sum" to null} becomes {"sum" to ""}.
        resultData = ChatFormResultData(
            requestType = requestType,
            fields = fields.map { it.key to (it.value ?: "") }.toMap(),
            actionType = actionType
        )
        return Single.just(
            Form(
                screenName = requestType,
                title = form?.title,
                subText = form?.subTitle,
                actionButtonLabel = form?.buttonLabel,
                identifiers = Identifiers(identifiers),
                actions = emptyList(),
                fields = form?.actions?.map { it.toModel() } ?: emptyList(),
                nextActions = form?.nextActions?.map { it.toModel() } ?: emptyList(),
                otp = form?.otp?.toModel(),
                false,
                errorMessage = form?.clientMessage,
                successFlow = ResultState.SUCCESS,
                canEnterRequirements = false,
                opacityInvoice = form?.hasInvoice ?: false,
                headers = emptyMap(),
                step = form?.step,
                formId = form?.formId,
                collectEmailDescription = form?.collectEmailDescription,
                secondButton = form?.secondButton?.toModel(),
                redirect = form?.redirect?.toModel(),
                openField = form?.openField,
                isWithQuickQuestions = form?.withCloseAction ?: false,
                scanQrAvailable = form?.scanQrAvailable ?: false,
                isAutopaymentAvailable = form?.isAutopaymentAvailable ?: false,
                attachment = form?.attachment?.toModel()
            )
        )
    }

    override fun applyAction(
        requestType: String,
        actionType: String,
        fields: Map<String, String?>,
        identifiers: Map<String, String?>,
        textMessage: String?,
        lastApplyTime: Long?,
        attachments: List<Attachment>
    ): Single<Form> {
        // Goes to the inherited default rather than the overload above, so this path does not set
        // resultData itself.
        return super.applyAction(requestType, actionType, fields, identifiers, textMessage, lastApplyTime, attachments)
    }

    override fun getResultData() = resultData

    override fun clearResult() {
        resultData = null
    }

    override fun setForm(form: FormDto) {
        // Drops any result recorded against the previous form, so getResultData never mixes a new
        // form with old answers.
        this.resultData = null
        this.form = form
    }

    override fun loadForm(
        requestType: String,
        bic: String?,
        formId: String?,
        lastApplyTime: Long?,
        params: Map<String, String?>,
        identifiers: Map<String, String?>
    ): Single<Form?> {
        // All arguments are ignored. Returns null until setForm has been called.
        return Single.just(form?.toModel(isSync = true))
    }
}
