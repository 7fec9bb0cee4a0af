/*
 * Koin definition that builds a ResultFragment from five instances resolved in the scope:
 * FormTheme, FormFeature, ScreenChangeHolder, AddEmailDialogProvider and TemplateProvider. Unlike
 * ResultComposeFragment, it receives no scope, only these resolved instances.
 */
package com.garbetix.form.di

import com.garbetix.form.AddEmailDialogProvider
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.result.ResultFragment
import com.garbetix.form.onboarding.ScreenChangeHolder
import com.garbetix.form.providers.TemplateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResultFragmentDefinition : Function2<Scope, ParametersHolder, ResultFragment> {
  override fun invoke(scope: Scope, params: ParametersHolder): ResultFragment = ResultFragment(
      scope.get<FormTheme>(),
      scope.get<FormFeature>(),
      scope.get<ScreenChangeHolder>(),
      scope.get<AddEmailDialogProvider>(),
      scope.get<TemplateProvider>(),
  )
}
