/*
 * Koin definition that builds an SmsComposeFragment from the scope's FormTheme and the scope
 * itself. The passed parameters go unused.
 */
package com.garbetix.form.di

import com.garbetix.form.mvi.sms.compose.SmsComposeFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmsComposeFragmentDefinition : Function2<Scope, ParametersHolder, SmsComposeFragment> {
  override fun invoke(scope: Scope, params: ParametersHolder): SmsComposeFragment =
      SmsComposeFragment(scope.get<FormTheme>(), scope)
}
