/*
 * Provides a new MerchantModelToDbMapper on each get() call, built without any dependencies.
 */
package ru.zenrolio.merchant.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Builds MerchantModelToDbMapper, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantModelToDbMapper_Factory implements Factory<MerchantModelToDbMapper> {
  @Override
  public MerchantModelToDbMapper get() {
    // Nothing is cached, so each call returns a separate mapper.
    return new MerchantModelToDbMapper();
  }
}
