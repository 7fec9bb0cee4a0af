/*
 * Dagger factory that builds a MoreViewModelFactory from a map provider. Each get call reads the
 * map and constructs a new factory, which is why MoreComponentHolder wraps it in DoubleCheck so it
 * is built only once.
 */
package ru.zenrolio.more.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MoreViewModelFactory_Factory(
  creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>
) : Factory<MoreViewModelFactory> {
  @JvmField
  val creatorsProvider: Provider<*> = creatorsProvider

  override fun get(): MoreViewModelFactory =
      MoreViewModelFactory(creatorsProvider.get() as Map<Class<out ViewModel>,
          @JvmSuppressWildcards Provider<ViewModel>>)
}
