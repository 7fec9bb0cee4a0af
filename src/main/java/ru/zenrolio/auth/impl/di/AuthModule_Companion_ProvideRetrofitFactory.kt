/*
 * Dagger Factory that assembles Retrofit from an OkHttpClient provider, a BaseUrl provider and a
 * Gson provider. get resolves all three and then calls AuthModule.Companion.provideRetrofit, which
 * attaches the Gson converter and the client to the base URL.
 */
package ru.zenrolio.auth.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNullFromProvides
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AuthModule_Companion_ProvideRetrofitFactory(
    private val httpClientProvider: Provider<OkHttpClient>,
    private val baseUrlProvider: Provider<BaseUrl>,
    private val gsonProvider: Provider<Gson>,
) : Factory<Retrofit?> {
    /**
     * Providers are read in parameter order: client, base URL, then Gson. Every call builds a new
     * Retrofit unless the caller caches it.
     */
    override fun get(): Retrofit = provideRetrofit(
        httpClientProvider.get(),
        baseUrlProvider.get(),
        gsonProvider.get()
    )

    companion object {
        fun create(
            httpClientProvider: Provider<OkHttpClient>, baseUrlProvider: Provider<BaseUrl>,
            gsonProvider: Provider<Gson>
        ): AuthModule_Companion_ProvideRetrofitFactory =
            AuthModule_Companion_ProvideRetrofitFactory(
                httpClientProvider, baseUrlProvider,
                gsonProvider
            )

        // Retrofit.Builder throws if the base URL string is invalid, and a null return throws
        // NullPointerException through checkNotNullFromProvides.
        fun provideRetrofit(
            httpClient: OkHttpClient,
            baseUrl: BaseUrl,
            gson: Gson
        ): Retrofit =
            checkNotNullFromProvides(
                AuthModule.Companion.provideRetrofit(
                    httpClient,
                    baseUrl,
                    gson
                )
            )
    }
}
