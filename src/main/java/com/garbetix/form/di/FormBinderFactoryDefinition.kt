/*
 * Koin definition that returns a FormBinderFactoryImpl holding the resolving scope, so features
 * are looked up only at create time.
 */
package com.garbetix.form.di

import com.garbetix.form.FormBinderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormBinderFactoryDefinition : Function2<Scope, ParametersHolder, FormBinderFactory> {
  override fun invoke(scope: Scope, params: ParametersHolder): FormBinderFactory =
      FormBinderFactoryImpl(scope)
}
