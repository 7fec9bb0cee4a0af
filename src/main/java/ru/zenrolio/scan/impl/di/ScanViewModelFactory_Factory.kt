/*
 * Builds ScanViewModelFactory for Dagger: each get call reads the current map of ViewModel classes
 * to providers from creatorsProvider and wraps it in a new factory instance.
 */
package ru.zenrolio.scan.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class ScanViewModelFactory_Factory(
    private val creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>
) : Factory<ScanViewModelFactory> {
    override fun get(): ScanViewModelFactory = ScanViewModelFactory(creatorsProvider.get())
}
