/*
 * Koin definition that wraps the scope's Android Resources in a ResourceHolder. Resources must be
 * registered before its first lookup.
 */
package com.garbetix.form.di

import android.content.res.Resources
import com.garbetix.form.ResourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourceHolderDefinition : Function2<Scope, ParametersHolder, ResourceHolder> {
  override fun invoke(scope: Scope, params: ParametersHolder): ResourceHolder =
      ResourceHolder(scope.get<Resources>())
}
