/*
 * Builds a Retrofit on each get from an OkHttpClient, BaseUrl and Gson taken from their providers,
 * in the order the module method declares them. The result carries the lenient Gson converter, so
 * MerchantApi responses are parsed leniently, and it keeps no instance between calls.
 */
package ru.zenrolio.merchant.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MerchantModule_Companion_ProvideRetrofitFactory(
    val okHttpClientProvider: Provider<OkHttpClient>,
    val baseUrlProvider: Provider<BaseUrl>,
    val gsonProvider: Provider<Gson>,
) : Factory<Retrofit> {
    override fun get(): Retrofit = MerchantModule.provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get(),
            gsonProvider.get())
}
