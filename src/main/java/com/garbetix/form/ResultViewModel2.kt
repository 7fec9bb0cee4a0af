package com.garbetix.form

/**
 * What the result screen shows for a form's result (built by toResultUiModel). iconRes -1 means no icon.
 */
data class ResultViewModel2(
    val iconRes: Int,
    val message: String,
    val isRepeatable: Boolean,
    val uuid: String?,
    val templateId: String?,
    val isInvoice: Boolean,
    val isAutoPay: Boolean,
    val title: String?,
    val infoTitle: String?,
    val destination: String?,
    val iconUrl: String?,
    val amount: String?,
    val commission: String?,
    val destinationDetail: String?,
    val purpose: String?,
    val buttonLabel: String?,
)
