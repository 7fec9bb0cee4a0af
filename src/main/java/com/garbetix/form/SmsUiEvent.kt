/*
 * CodeEntered and UrlClicked carry their text; Resend and Back are singletons, so they compare by
 * identity.
 */
package com.garbetix.form

/**
 * Sealed, so a when over SmsUiEvent can be exhaustive without an else branch.
 */
sealed class SmsUiEvent {

    class CodeEntered(val code: String) : SmsUiEvent()

    object Resend : SmsUiEvent()

    object Back : SmsUiEvent()

    class UrlClicked(val url: String) : SmsUiEvent()
}
