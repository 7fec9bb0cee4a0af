/*
 * Creates a FormHistoryFragment whose three constructor arguments are each resolved from the Koin
 * scope by their declared parameter types; the parameters holder is unused.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.form.history.FormHistoryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormHistoryFragmentDefinition : (Scope, ParametersHolder) -> FormHistoryFragment {
    override fun invoke(scope: Scope, args: ParametersHolder): FormHistoryFragment =
        FormHistoryFragment(scope.get(), scope.get(), scope.get())
}
