package com.garbetix.form

/**
 * Sealed, so a when over FormEffect can be exhaustive without an else branch.
 */
sealed class FormEffect {

    class CodeEntered(val sms: String) : FormEffect()

    object Resend : FormEffect()

    object Back2 : FormEffect()

    class UrlClicked(val link: String) : FormEffect()
}
