/*
 * Koin definition that builds a ResultComposeFragment from the scope's FormTheme,
 * ScreenChangeHolder and AddEmailDialogProvider, passing the scope itself second. Unlike
 * ResultFragment, it gets no FormFeature or TemplateProvider.
 */
package com.garbetix.form.di

import com.garbetix.form.AddEmailDialogProvider
import com.garbetix.form.mvi.result.compose.ResultComposeFragment
import com.garbetix.form.onboarding.ScreenChangeHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResultComposeFragmentDefinition : Function2<Scope, ParametersHolder, ResultComposeFragment> {
  override fun invoke(scope: Scope, params: ParametersHolder): ResultComposeFragment =
      ResultComposeFragment(
          scope.get<FormTheme>(),
          scope,
          scope.get<ScreenChangeHolder>(),
          scope.get<AddEmailDialogProvider>(),
      )
}
