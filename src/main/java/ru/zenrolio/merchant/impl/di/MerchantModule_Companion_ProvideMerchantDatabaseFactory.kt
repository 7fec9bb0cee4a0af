/*
 * Creates the Room database by reading a Context from its provider and calling
 * MerchantModule.provideMerchantDatabase. It holds no instance itself, so each get builds a
 * separate database object unless its caller caches the result.
 */
package ru.zenrolio.merchant.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.merchant.impl.data.local.MerchantDatabase

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class MerchantModule_Companion_ProvideMerchantDatabaseFactory(
    val contextProvider: Provider<Context>,
) : Factory<MerchantDatabase> {
    override fun get(): MerchantDatabase = MerchantModule.provideMerchantDatabase(contextProvider.get())
}
