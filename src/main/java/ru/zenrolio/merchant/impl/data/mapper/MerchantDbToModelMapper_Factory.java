/*
 * Provides a new MerchantDbToModelMapper on each get() call, built without any dependencies.
 */
package ru.zenrolio.merchant.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Builds MerchantDbToModelMapper, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantDbToModelMapper_Factory implements Factory<MerchantDbToModelMapper> {
  @Override
  public MerchantDbToModelMapper get() {
    // No instance is cached, so two calls yield two mappers.
    return new MerchantDbToModelMapper();
  }
}
