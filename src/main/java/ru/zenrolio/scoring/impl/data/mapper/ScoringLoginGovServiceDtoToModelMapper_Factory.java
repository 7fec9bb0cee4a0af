/*
 * Dagger factory for ScoringLoginGovServiceDtoToModelMapper. No dependencies are injected into the
 * mapper, so there are no Provider fields; create() returns one process-wide factory from
 * InstanceHolder, and get() constructs a fresh mapper on every call.
 */
package ru.zenrolio.scoring.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ScoringLoginGovServiceDtoToModelMapper_Factory implements Factory<ScoringLoginGovServiceDtoToModelMapper> {
  @Override
  public ScoringLoginGovServiceDtoToModelMapper get() {
    return new ScoringLoginGovServiceDtoToModelMapper();
  }

  public static ScoringLoginGovServiceDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // A static final field in a nested class, so it is created on first access to InstanceHolder
  // rather than when this factory class loads.
  public static final class InstanceHolder {
    public static final ScoringLoginGovServiceDtoToModelMapper_Factory INSTANCE = new ScoringLoginGovServiceDtoToModelMapper_Factory();
  }
}
