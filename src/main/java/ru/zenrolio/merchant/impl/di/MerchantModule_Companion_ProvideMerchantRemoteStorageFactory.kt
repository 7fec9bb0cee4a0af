/*
 * Produces MerchantRemoteStorage by resolving all five inputs and passing them to
 * MerchantModule.provideMerchantRemoteStorage, which picks the mock or network implementation from
 * the BaseUrl flag. Each input is fetched before that choice, so the API and the raw resource
 * provider are both obtained even though only one is used. The details mapper comes straight from
 * its factory class, while the other inputs come through Provider.
 */
package ru.zenrolio.merchant.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.merchant.impl.data.mapper.MerchantDetailsDtoToModelMapper_Factory
import ru.zenrolio.merchant.impl.data.mapper.MerchantDtoToModelMapper
import ru.zenrolio.merchant.impl.data.remote.MerchantRemoteStorage
import ru.zenrolio.merchant.impl.data.retrofit.MerchantApi
import ru.zenrolio.merchant.impl.data.retrofit.MerchantRemoteStorageFactory
import ru.zenrolio.raw.RawResourceProvider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class MerchantModule_Companion_ProvideMerchantRemoteStorageFactory(
    val remoteFactoryProvider: Provider<MerchantRemoteStorageFactory>,
    val apiProvider: Provider<MerchantApi>,
    val rawResourceProvider: Provider<RawResourceProvider>,
    val dtoToModelMapperProvider: Provider<MerchantDtoToModelMapper>,
    val detailsDtoToModelMapperProvider: MerchantDetailsDtoToModelMapper_Factory,
) : Factory<MerchantRemoteStorage> {
    /**
     * Argument order matches the module method: remote factory, API, raw resources, DTO mapper,
     * then details mapper.
     */
    override fun get(): MerchantRemoteStorage = MerchantModule.provideMerchantRemoteStorage(
        remoteFactoryProvider.get(), apiProvider.get(), rawResourceProvider.get(),
        dtoToModelMapperProvider.get(), detailsDtoToModelMapperProvider.get())
}
