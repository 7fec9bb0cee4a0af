/*
 * Koin definition building a new FieldCurrencyRateCalculator on each invocation; it needs nothing
 * from the scope and ignores the parameters.
 */
package com.garbetix.form.di

import com.garbetix.form.model.FieldCurrencyRateCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldCurrencyRateCalculatorDefinition : Function2<Scope, ParametersHolder, FieldCurrencyRateCalculator> {
  override fun invoke(scope: Scope, params: ParametersHolder): FieldCurrencyRateCalculator =
      FieldCurrencyRateCalculator()
}
