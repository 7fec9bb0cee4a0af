/*
 * Assembles MerchantLocalStorage on each get by resolving the Context, the database and both
 * mappers, then calling MerchantModule.provideMerchantLocalStorage. The mapper inputs are typed as
 * the mappers' own factory classes rather than as Provider, so their get calls build the mappers
 * directly. Nothing is cached here, so the database is shared only if its provider is.
 */
package ru.zenrolio.merchant.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.merchant.impl.data.local.MerchantDatabase
import ru.zenrolio.merchant.impl.data.local.MerchantLocalStorage
import ru.zenrolio.merchant.impl.data.mapper.MerchantDbToModelMapper_Factory
import ru.zenrolio.merchant.impl.data.mapper.MerchantModelToDbMapper_Factory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class MerchantModule_Companion_ProvideMerchantLocalStorageFactory(
    val contextProvider: Provider<Context>,
    val databaseProvider: Provider<MerchantDatabase>,
    val modelToDbMapperProvider: MerchantModelToDbMapper_Factory,
    val dbToModelMapperProvider: MerchantDbToModelMapper_Factory,
) : Factory<MerchantLocalStorage> {
    /**
     * Arguments are fetched in the order of the module method's parameters, with context first;
     * any change here must match that signature.
     */
    override fun get(): MerchantLocalStorage = MerchantModule.provideMerchantLocalStorage(contextProvider.get(),
        databaseProvider.get(), modelToDbMapperProvider.get(), dbToModelMapperProvider.get())
}
