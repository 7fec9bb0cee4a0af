/*
 * Predicate that keeps only actions whose async flag is set.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action

internal object AsyncFilter : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        return it.async
    }
}
