/*
 * Keeps only actions that have no timeToRefresh value.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Action

internal object NoRefreshFilter : (Action) -> Boolean {
    override fun invoke(it: Action): Boolean {
        return it.timeToRefresh == null
    }
}
