/*
 * Koin definition that builds an ExternalUpdatesSource from the scope's ExternalUpdatesProvider
 * and the showResult flag of its FormArgument. Both must be resolvable in that scope.
 */
package com.garbetix.form.di

import com.garbetix.form.ExternalUpdatesProvider
import com.garbetix.form.ExternalUpdatesSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExternalUpdatesSourceDefinition : Function2<Scope, ParametersHolder, ExternalUpdatesSource> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): ExternalUpdatesSource = ExternalUpdatesSource(scope.get<ExternalUpdatesProvider>(),
      scope.get<FormArgument>().showResult)
}
