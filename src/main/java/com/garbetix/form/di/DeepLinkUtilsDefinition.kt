/*
 * Koin definition returning the DeepLinkUtils object itself, so every resolution gets the same
 * instance whatever the parameters.
 */
package com.garbetix.form.di

import com.garbetix.form.DeepLinkUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkUtilsDefinition : Function2<Scope, ParametersHolder, DeepLinkUtils> {
  override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkUtils = DeepLinkUtils
}
