/*
 * Rejects actions whose type equals the EXCHANGE_BUTTON field type name; every other type passes.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action
import com.garbetix.form.model.Field

internal object NotExchangeButton : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        return it.type !in setOf(Field.Type.EXCHANGE_BUTTON.name)
    }
}
