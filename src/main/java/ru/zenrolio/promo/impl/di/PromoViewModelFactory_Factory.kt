/*
 * Supplies PromoViewModelFactory instances. Each get() call reads the current creators map from
 * creatorsProvider and builds a new factory around it. It does no caching itself, so repeated
 * get() calls return distinct objects.
 */
package ru.zenrolio.promo.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
internal class PromoViewModelFactory_Factory(
                val creatorsProvider: Provider<Map<Class<out ViewModel>, Provider<ViewModel>>>
            ) : Factory<PromoViewModelFactory> {
                override fun get(): PromoViewModelFactory {
        return PromoViewModelFactory(
            creatorsProvider.get()
        )
    }

}
