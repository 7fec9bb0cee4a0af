/*
 * Emits each string it receives as an ErrorMessage effect; SecondInputTextWatcher passes it to
 * formatInput as the second input's value callback.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

internal class BindSecondInputValueLambda(private val fragment: FieldFragment) : Function1<String, Unit> {
        override fun invoke(value: String) {
            fragment.apply {
                emitAction(FormEffect.ErrorMessage(value))
            }
        }
    }
