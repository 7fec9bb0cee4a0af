/*
 * Immutable model of a form: request type, display texts, fields, actions, OTP, result state and
 * navigation options; nullable properties are optional, while list and map properties are never
 * null but may be empty.
 */
package com.garbetix.form.model

data class Form(
    val requestType: String,
    val title: String?,
    val subTitle: String?,
    val buttonLabel: String?,
    val identifiers: Identifiers?,
    val fields: List<Field>,
    val actions: List<Action>,
    val nextActions: List<Action>,
    val otp: Otp?,
    val replace: Boolean,
    val clientMessage: String?,
    val state: ResultState,
    val isRepeatable: Boolean,
    val hasInvoice: Boolean,
    val info: Map<String, String>,
    val step: Long?,
    val formId: String?,
    val collectEmailDescription: String?,
    val secondButton: Button?,
    val redirect: Redirect?,
    val openField: String?,
    val withCloseAction: Boolean,
    val scanQrAvailable: Boolean,
    val isAutopaymentAvailable: Boolean,
    val attachment: Attachment?,
) {
    /**
     * Prints only requestType, title, buttonLabel and fields, so the other properties are absent
     * from logs.
     */
    override fun toString(): String {
        // With fields A and B this yields "fields:\n\tA\n\tB" then ")" on its own line; an empty
        // list leaves a lone tab.
        return "Form(" +
                "\nrequestType=$requestType, " +
                "\ntitle=$title, " +
                "\nbuttonLabel=$buttonLabel, " +
                "\nfields:\n\t${fields.joinToString(separator = "\n\t")}" +
                "\n)"
    }
}
