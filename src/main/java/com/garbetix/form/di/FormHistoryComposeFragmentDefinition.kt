/*
 * Creates a FormHistoryComposeFragment from one dependency resolved by type, passing the Koin
 * scope itself as the second argument.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.form.history.FormHistoryComposeFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormHistoryComposeFragmentDefinition : (Scope, ParametersHolder) -> FormHistoryComposeFragment {
    override fun invoke(scope: Scope, args: ParametersHolder): FormHistoryComposeFragment =
        FormHistoryComposeFragment(scope.get(), scope)
}
