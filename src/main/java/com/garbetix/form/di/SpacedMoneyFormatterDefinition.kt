/*
 * Koin definition creating a SpacedMoneyFormatter with no dependencies; how many instances exist
 * depends on how the definition is registered.
 */
package com.garbetix.form.di

import com.garbetix.form.SpacedMoneyFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpacedMoneyFormatterDefinition : Function2<Scope, ParametersHolder, SpacedMoneyFormatter> {
  override fun invoke(scope: Scope, params: ParametersHolder): SpacedMoneyFormatter = SpacedMoneyFormatter()
}
