/*
 * Koin definition that builds a FormMainFragment from the scope's FormTheme and FormFeature.
 * Unlike FormFragment, it is not handed the scope.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.form.main.FormMainFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormMainFragmentDefinition : Function2<Scope, ParametersHolder, FormMainFragment> {
  override fun invoke(scope: Scope, params: ParametersHolder): FormMainFragment =
      FormMainFragment(scope.get<FormTheme>(), scope.get<FormFeature>())
}
