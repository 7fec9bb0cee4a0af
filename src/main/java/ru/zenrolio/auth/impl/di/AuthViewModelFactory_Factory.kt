/*
 * Dagger Factory for AuthViewModelFactory. The MapProviderFactory supplies the class-to-provider
 * map, and on each get newInstance wraps that map in a new factory.
 */
package ru.zenrolio.auth.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class AuthViewModelFactory_Factory(
    private val creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>,
) : Factory<AuthViewModelFactory?> {
    override fun get(): AuthViewModelFactory? = newInstance(
        creatorsProvider.get()
    )

    companion object {
        fun create(creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>):
                AuthViewModelFactory_Factory = AuthViewModelFactory_Factory(creatorsProvider)

        // The map values stay as Provider objects, so a ViewModel is only created when its
        // provider's get is called.
        fun newInstance(creators: Map<Class<out ViewModel>, Provider<ViewModel>>):
                AuthViewModelFactory? = AuthViewModelFactory(creators)
    }
}
