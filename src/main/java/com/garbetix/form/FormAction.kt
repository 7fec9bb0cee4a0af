/*
 * A closed set of form actions; ApplyEsiaCode alone is a data class, so it compares by its code.
 */
package com.garbetix.form

import android.net.Uri

sealed class FormAction {
    object Idle : FormAction()
    class SetLoading(val loading: Boolean) : FormAction()
    data class ApplyEsiaCode(val code: String) : FormAction()
    class UriSelected(val uri: Uri) : FormAction()
}
