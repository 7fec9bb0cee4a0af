/*
 * Pushes each text it receives straight into the fragment's subject as a ValueChanged effect, but
 * drops it whenever the fragment's isInitialized is true.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect

internal class BindInputValueLambda(private val fragment: FieldFragment) : Function1<String, Unit> {
        override fun invoke(value: String) {
            with(fragment) {
                if (isInitialized) return

                subject.onNext(FormEffect.ValueChanged(value))
            }
        }
    }
