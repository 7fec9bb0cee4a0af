/*
 * Supplies ScanApi by taking Retrofit from its provider and handing it to
 * ScanModule.provideScanRetrofitApi; checkNotNullFromProvides throws a NullPointerException if the
 * module returns null.
 */
package ru.zenrolio.scan.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.scan.impl.data.retrofit.ScanApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScanModule_Companion_ProvideScanRetrofitApiFactory(
    private val retrofitProvider: dagger.internal.Provider<Retrofit>
) : Factory<ScanApi> {
    /**
     * Because the Retrofit binding is unscoped, each get also leads to a fresh Retrofit.
     */
    override fun get(): ScanApi = provideScanRetrofitApi(retrofitProvider.get())

    companion object {
        @JvmStatic
        fun provideScanRetrofitApi(retrofit: Retrofit): ScanApi =
            checkNotNullFromProvides(ScanModule.provideScanRetrofitApi(retrofit))
    }
}
