/*
 * Supplies SocialEngineeringOtpCountdownDtoToModelMapper instances, building a new mapper without
 * arguments on each get() while the factory itself is shared.
 */
package ru.zenrolio.schedule.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialEngineeringOtpCountdownDtoToModelMapper_Factory implements Factory<SocialEngineeringOtpCountdownDtoToModelMapper> {
  @Override
  public SocialEngineeringOtpCountdownDtoToModelMapper get() {
    return new SocialEngineeringOtpCountdownDtoToModelMapper();
  }

  /**
   * All callers receive the same factory object from InstanceHolder; only the mappers it returns
   * are new.
   */
  public static SocialEngineeringOtpCountdownDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final SocialEngineeringOtpCountdownDtoToModelMapper_Factory INSTANCE = new SocialEngineeringOtpCountdownDtoToModelMapper_Factory();
  }
}
