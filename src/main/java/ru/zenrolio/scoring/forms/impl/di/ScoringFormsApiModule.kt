/*
 * Dagger module that turns the component's Retrofit into an implementation of
 * ScoringFormsCoroutinesApi.
 */
package ru.zenrolio.scoring.forms.impl.di

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.zenrolio.scoring.forms.impl.data.storage.remote.ScoringFormsCoroutinesApi

@Module
class ScoringFormsApiModule {

    @Provides
    fun provideScoringFormsRetrofitApi(retrofit: Retrofit): ScoringFormsCoroutinesApi {
        // The binding has no scope, so each injection builds a new Retrofit proxy.
        return retrofit.create(ScoringFormsCoroutinesApi::class.java)
    }
}
