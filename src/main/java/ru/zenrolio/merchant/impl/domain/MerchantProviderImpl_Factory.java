/*
 * Dagger factory that wraps the merchant repository in a new MerchantProviderImpl on each get().
 * DaggerMerchantComponent caches this factory with DoubleCheck, so one MerchantProviderImpl is
 * created per component.
 */
package ru.zenrolio.merchant.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantProviderImpl_Factory implements Factory<MerchantProviderImpl> {
  public final Provider<MerchantRepository> repositoryProvider;

  public MerchantProviderImpl_Factory(dagger.internal.Provider<MerchantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MerchantProviderImpl get() {
    // Reads the repository provider at call time, so construction order only requires that the
    // provider itself is set.
    return new MerchantProviderImpl(repositoryProvider.get());
  }
}
