/*
 * Koin definition that builds a FormFragment from the scope's FormBinderFactory, FormTheme and
 * ScanQrProvider, and also gives the fragment the scope itself.
 */
package com.garbetix.form.di

import com.garbetix.form.FormBinderFactory
import com.garbetix.form.mvi.form.FormFragment
import com.garbetix.form.providers.ScanQrProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormFragmentDefinition : Function2<Scope, ParametersHolder, FormFragment> {
  override fun invoke(scope: Scope, params: ParametersHolder): FormFragment {
      val binderFactory = scope.get<FormBinderFactory>()
      val theme = scope.get<FormTheme>()
      val scanQrProvider = scope.get<ScanQrProvider>()
      // The constructor takes scope, theme, scanner provider and then factory, which differs from
      // the lookup order above.
      return FormFragment(
          scope,
          theme,
          scanQrProvider,
          binderFactory,
      )
  }
}
