/*
 * Wraps a BaseUrl taken from its provider into a MerchantRemoteStorageFactory through
 * MerchantModule on each get. The remote storage provider later reads the mock flag from that
 * object's baseUrl to decide which implementation to build.
 */
package ru.zenrolio.merchant.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.merchant.impl.data.retrofit.MerchantRemoteStorageFactory
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class MerchantModule_Companion_ProvideMerchantRemoteStorageFactoryFactory(
    val baseUrlProvider: Provider<BaseUrl>,
) : Factory<MerchantRemoteStorageFactory> {
    override fun get(): MerchantRemoteStorageFactory =
        MerchantModule.provideMerchantRemoteStorageFactory(baseUrlProvider.get())
}
