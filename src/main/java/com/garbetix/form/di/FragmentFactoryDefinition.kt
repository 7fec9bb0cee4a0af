/*
 * Koin definition that gives AndroidX a KoinFragmentFactory bound to the resolving scope, so
 * fragments are instantiated through that scope's definitions.
 */
package com.garbetix.form.di

import androidx.fragment.app.FragmentFactory
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FragmentFactoryDefinition : Function2<Scope, ParametersHolder, FragmentFactory> {
  override fun invoke(scope: Scope, params: ParametersHolder): FragmentFactory = KoinFragmentFactory(scope)
}
