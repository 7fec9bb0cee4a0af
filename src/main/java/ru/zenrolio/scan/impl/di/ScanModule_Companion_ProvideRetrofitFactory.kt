/*
 * Factory that supplies Retrofit to the scan graph by pulling the OkHttpClient, base URL and Gson
 * from their providers and delegating to ScanModule.provideRetrofit.
 */
package ru.zenrolio.scan.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScanModule_Companion_ProvideRetrofitFactory(
    private val httpClientProvider: dagger.internal.Provider<OkHttpClient>,
    private val baseUrlProvider: dagger.internal.Provider<BaseUrl>,
    private val gsonProvider: dagger.internal.Provider<Gson>
) : Factory<Retrofit> {
    /**
     * Nothing is cached here: each get builds a new Retrofit from whatever the three providers
     * return at that moment.
     */
    override fun get(): Retrofit = provideRetrofit(
            httpClientProvider.get(),
            baseUrlProvider.get(),
            gsonProvider.get()
    )

    companion object {
        // The static form lets callers that already hold the values use the module method with the
        // same null check.
        @JvmStatic
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit = checkNotNullFromProvides(
            ScanModule.provideRetrofit(httpClient, baseUrl, gson)
        )
    }
}
