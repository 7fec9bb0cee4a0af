package com.garbetix.form

/**
 * Events of the field screen (FieldFragment), mapped to field and form wishes by FieldBinder.
 * Sealed, so a when over FormEffect can be exhaustive without an else branch.
 */
sealed class FormEffect {
    /**
     * keepOpen and otherFieldsValues are optional, so a plain change carries only the new value.
     */
    class ValueChanged(
        val value: String,
        val otherFieldsValues: Map<String, String> = mapOf(),
        val keepOpen: Boolean = false
    ) : FormEffect()

    class ErrorMessage(val value: String) : FormEffect()

    object Dismiss : FormEffect()
    object Submit : FormEffect()
    class TitleText(val text: String) : FormEffect()
    class HintText(val hint: String) : FormEffect()

    object Cancel : FormEffect()
    object Retry : FormEffect()
    object Close : FormEffect()

    object Done : FormEffect()

    class OpenLink(val link: String) : FormEffect()
}
