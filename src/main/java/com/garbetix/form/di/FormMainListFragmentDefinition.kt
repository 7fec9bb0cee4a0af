/*
 * Creates a FormMainListFragment from the Koin scope; every argument resolves by parameter type
 * except the twelfth, which is the creditMinLimit read from the scope's FormArgument.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.form.main.FormMainListFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormMainListFragmentDefinition : (Scope, ParametersHolder) -> FormMainListFragment {
    override fun invoke(scope: Scope, args: ParametersHolder): FormMainListFragment =
        FormMainListFragment(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get<FormArgument>().creditMinLimit, scope.get())
}
