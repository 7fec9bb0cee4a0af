/*
 * Dagger factory that takes the Retrofit instance and asks it to generate the ScoringApi
 * implementation; that result is the api the non-mock remote storage receives.
 */
package ru.zenrolio.scoring.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.scoring.impl.data.retrofit.ScoringApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScoringModule_Companion_ProvideScoringRetrofitApiFactory(
  private val retrofitProvider: Provider<Retrofit>
) : Factory<ScoringApi> {
  override fun `get`(): ScoringApi {
    val retrofit = retrofitProvider.get()
    return retrofit.create(ScoringApi::class.java)
  }
}
