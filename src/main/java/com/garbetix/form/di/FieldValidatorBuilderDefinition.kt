/*
 * Koin definition building a FieldValidatorBuilder on the scope's Resources; resolution fails when
 * no Resources binding is reachable from the scope.
 */
package com.garbetix.form.di

import android.content.res.Resources
import com.garbetix.form.validation.FieldValidatorBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FieldValidatorBuilderDefinition : Function2<Scope, ParametersHolder, FieldValidatorBuilder> {
  override fun invoke(scope: Scope, params: ParametersHolder): FieldValidatorBuilder =
      FieldValidatorBuilder(scope.get<Resources>())
}
