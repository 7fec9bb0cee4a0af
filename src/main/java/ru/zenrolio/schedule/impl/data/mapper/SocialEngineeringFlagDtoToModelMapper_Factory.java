/*
 * Creates a new SocialEngineeringFlagDtoToModelMapper on every get(), with no dependencies to
 * resolve.
 */
package ru.zenrolio.schedule.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialEngineeringFlagDtoToModelMapper_Factory implements Factory<SocialEngineeringFlagDtoToModelMapper> {
  @Override
  public SocialEngineeringFlagDtoToModelMapper get() {
    return new SocialEngineeringFlagDtoToModelMapper();
  }

  /**
   * Holds the shared factory instance, which SocialEngineeringDtoToModelMapper_Factory reads
   * directly as its flag mapper provider.
   */
  public static final class InstanceHolder {
    public static final SocialEngineeringFlagDtoToModelMapper_Factory INSTANCE = new SocialEngineeringFlagDtoToModelMapper_Factory();
  }
}
