/*
 * Supplies MerchantApi by taking a Retrofit from its provider on each get and passing it to
 * MerchantModule.provideGarbetixRetrofitApi. It keeps no instance, so every get creates a new
 * proxy.
 */
package ru.zenrolio.merchant.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.merchant.impl.data.retrofit.MerchantApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MerchantModule_Companion_ProvideGarbetixRetrofitApiFactory(
    val retrofitProvider: Provider<Retrofit>,
) : Factory<MerchantApi> {
    override fun get(): MerchantApi = MerchantModule.provideGarbetixRetrofitApi(retrofitProvider.get())
}
