/*
 * Factory that Dagger calls to obtain ScanRemoteStorage: get pulls the base URL, ScanApi and raw
 * resource provider from their providers and passes them to ScanModule.provideRemoteStorage.
 */
package ru.zenrolio.scan.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.scan.impl.data.remote.ScanRemoteStorage
import ru.zenrolio.scan.impl.data.retrofit.ScanApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScanModule_Companion_ProvideRemoteStorageFactory(
    private val baseUrlProvider: dagger.internal.Provider<BaseUrl>,
    private val scanApiProvider: dagger.internal.Provider<ScanApi>,
    private val rawResourceProvider: Provider<RawResourceProvider>
) : Factory<ScanRemoteStorage> {
    /**
     * Each get call resolves all three providers again, so any unscoped dependency behind them is
     * created anew; a null result from the module raises a NullPointerException through
     * checkNotNullFromProvides.
     */
    override fun get(): ScanRemoteStorage = provideRemoteStorage(
            baseUrlProvider.get(),
            scanApiProvider.get(),
            rawResourceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideRemoteStorage(
            baseUrl: BaseUrl,
            scanApi: ScanApi,
            rawResourceProvider: RawResourceProvider
        ): ScanRemoteStorage = checkNotNullFromProvides(
            ScanModule.provideRemoteStorage(baseUrl, scanApi, rawResourceProvider)
        )
    }
}
