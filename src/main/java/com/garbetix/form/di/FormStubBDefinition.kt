/*
 * Koin definition that builds a FormStubB with no arguments, ignoring both the scope and the
 * parameters.
 */
package com.garbetix.form.di

import com.garbetix.form.FormStubB
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormStubBDefinition : Function2<Scope, ParametersHolder, FormStubB> {
  override fun invoke(scope: Scope, params: ParametersHolder): FormStubB = FormStubB()
}
