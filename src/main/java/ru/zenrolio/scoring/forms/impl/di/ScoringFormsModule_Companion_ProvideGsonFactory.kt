/*
 * Dagger factory that delegates to the companion's provideGson, so every get creates a fresh Gson.
 * InstanceHolder keeps one shared factory because the factory holds no state.
 */
package ru.zenrolio.scoring.forms.impl.di

import com.google.gson.Gson

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ScoringFormsModule_Companion_ProvideGsonFactory : Factory<Gson> {
    override fun get(): Gson = ScoringFormsModule.provideGson()

    object InstanceHolder {
        @JvmField
        val INSTANCE = ScoringFormsModule_Companion_ProvideGsonFactory()
    }
}
