/*
 * Creates a MerchantViewModelFactory on each get from the map of ViewModel providers. Because the
 * map holds Providers, view models are built only when they are requested.
 */
package ru.zenrolio.merchant.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MerchantViewModelFactory_Factory(
    val creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>,
) : Factory<MerchantViewModelFactory> {
    override fun get(): MerchantViewModelFactory = MerchantViewModelFactory(creatorsProvider.get())
}
