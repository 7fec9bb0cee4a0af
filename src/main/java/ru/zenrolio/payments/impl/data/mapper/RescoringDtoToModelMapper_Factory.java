/*
 * Dagger factory for RescoringDtoToModelMapper, which takes no arguments; every get() returns a
 * newly built mapper.
 */
package ru.zenrolio.payments.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RescoringDtoToModelMapper_Factory implements Factory<RescoringDtoToModelMapper> {
  @Override
  public RescoringDtoToModelMapper get() {
    return new RescoringDtoToModelMapper();
  }

  // Single factory instance shared by UserDtoToModelMapper_Factory, created on first access to
  // this holder class.
  public static final class InstanceHolder {
    public static final RescoringDtoToModelMapper_Factory INSTANCE = new RescoringDtoToModelMapper_Factory();
  }
}
