/*
 * Dagger factory for Retrofit. Each get resolves the OkHttpClient, BaseUrl and Gson providers in
 * that order and passes them to the companion's provideRetrofit, so every call builds a new
 * Retrofit.
 */
package ru.zenrolio.scoring.forms.impl.di

import com.google.gson.Gson

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.zenrolio.network.core.BaseUrl

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ScoringFormsModule_Companion_ProvideRetrofitFactory(
    private val clientProvider: Provider<OkHttpClient>,
    private val baseUrlProvider: Provider<BaseUrl>,
    private val gsonProvider: Provider<Gson>
) : Factory<Retrofit> {
    override fun get(): Retrofit =
        ScoringFormsModule.provideRetrofit(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get())
}
