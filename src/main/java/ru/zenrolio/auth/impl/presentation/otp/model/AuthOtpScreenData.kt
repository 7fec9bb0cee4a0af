/*
 * Texts and settings for the OTP screen; the phone number and the code length may be absent.
 */
package ru.zenrolio.auth.impl.presentation.otp.model

class AuthOtpScreenData(
    val title: String,
    val subTitle: String,
    val changeNumber: String,
    val phoneNumber: String?,
    val smsHint: String,
    val resendText: String,
    val newCodeWasSentText: String,
    val buttonContinueText: String,
    val codeLength: Int?,
)
