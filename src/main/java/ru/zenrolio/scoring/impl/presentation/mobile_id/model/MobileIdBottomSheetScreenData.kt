/*
 * Holds the texts and flags shown by a code-entry bottom sheet: progress visibility, button state,
 * symbol count, phone number and a notice that a new code was sent.
 */
package ru.zenrolio.scoring.impl.presentation.mobile_id.model

data class MobileIdBottomSheetScreenData(
    val progressVisible: Boolean,
    val symbolsCount: Int,
    val headerText: String,
    val buttonText: String,
    val smsCodeHint: String,
    val resendCodeLabel: String,
    val resendCodePrompt: String,
    val codeSentHint: String,
    val phoneNumber: String,
    val newCodeWasSentText: String,
    val newCodeWasSentVisible: Boolean,
    val buttonEnabled: Boolean
)
