/*
 * Dagger factory for MobileIdDtoToModelMapper: get() creates a mapper with no arguments, and
 * create() returns the shared factory.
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
public final class MobileIdDtoToModelMapper_Factory implements Factory<MobileIdDtoToModelMapper> {
  @Override
  public MobileIdDtoToModelMapper get() {
    return new MobileIdDtoToModelMapper();
  }

  public static MobileIdDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The holder class defers creating INSTANCE until create() first touches it; class
  // initialization makes that creation happen once, even across threads.
  public static final class InstanceHolder {
    public static final MobileIdDtoToModelMapper_Factory INSTANCE = new MobileIdDtoToModelMapper_Factory();
  }
}
