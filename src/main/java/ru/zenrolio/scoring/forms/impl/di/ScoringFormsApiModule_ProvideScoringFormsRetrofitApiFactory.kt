/*
 * Dagger factory for the ScoringFormsCoroutinesApi binding. Each get pulls a Retrofit from its
 * provider and passes it to the module instance it was built with, so nothing is cached between
 * calls and every call yields a new API proxy.
 */
package ru.zenrolio.scoring.forms.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import retrofit2.Retrofit

import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCoroutinesApi

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ScoringFormsApiModule_ProvideScoringFormsRetrofitApiFactory(
    private val module: ScoringFormsApiModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<ScoringFormsCoroutinesApi> {
    override fun get(): ScoringFormsCoroutinesApi =
        module.provideScoringFormsRetrofitApi(retrofitProvider.get())
}
