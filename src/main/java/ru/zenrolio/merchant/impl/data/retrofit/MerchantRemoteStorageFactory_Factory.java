/*
 * Dagger Factory contract for MerchantRemoteStorageFactory with no dependency providers;
 * DaggerMerchantComponent gets that object from a module factory, not from this class.
 */
package ru.zenrolio.merchant.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantRemoteStorageFactory_Factory implements Factory<MerchantRemoteStorageFactory> {
  @Override
  public MerchantRemoteStorageFactory get() {
    throw null;
  }
}
