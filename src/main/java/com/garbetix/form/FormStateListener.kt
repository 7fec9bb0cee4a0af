/*
 * Callback that receives a snapshot of a form request: its type, identifier map and result state.
 */
package com.garbetix.form

import com.garbetix.form.model.ResultState

fun interface FormStateListener {
    fun onUpdate(state: FormState)

    data class FormState(
        val requestType: String,
        val identifiers: Map<String, String>,
        val resultState: ResultState
    )
}
