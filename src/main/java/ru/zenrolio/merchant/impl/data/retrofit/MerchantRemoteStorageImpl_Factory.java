/*
 * Dagger Factory contract for MerchantRemoteStorageImpl with no dependency providers;
 * DaggerMerchantComponent builds remote storage through a module factory instead of this one.
 */
package ru.zenrolio.merchant.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantRemoteStorageImpl_Factory implements Factory<MerchantRemoteStorageImpl> {
  @Override
  public MerchantRemoteStorageImpl get() {
    throw null;
  }
}
