/*
 * Lists the form's effects as a sealed hierarchy, so a when over them can be exhaustive;
 * ValueChanged defaults keepOpen to false and otherFieldsValues to an empty map.
 */
package com.garbetix.form

sealed class FormEffect3 {
    class ValueChanged(val value: String, val keepOpen: Boolean = false, val otherFieldsValues: Map<String, Any?> = mapOf()) : FormEffect3()
    class ErrorMessage(val value: String) : FormEffect3()

    object Dismiss : FormEffect3()
    object Submit : FormEffect3()
    class TitleText(val text: String?) : FormEffect3()
    class HintText(val hint: String?) : FormEffect3()

    object Cancel : FormEffect3()
    object Retry : FormEffect3()
    object Close : FormEffect3()


    object Done : FormEffect3()

    class OpenLink(val link: String) : FormEffect3()
}
