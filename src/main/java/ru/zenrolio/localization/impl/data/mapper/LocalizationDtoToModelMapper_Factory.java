/*
 * Supplies LocalizationDtoToModelMapper objects to the dependency graph. get builds a new mapper
 * on every call, while create returns one shared factory kept by the holder class below.
 */
package ru.zenrolio.localization.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationDtoToModelMapper_Factory implements Factory<LocalizationDtoToModelMapper> {
  @Override
  public LocalizationDtoToModelMapper get() {
    return new LocalizationDtoToModelMapper();
  }

  public static LocalizationDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder on the first create call and runs that setup only once, so
   * every caller gets the same INSTANCE.
   */
  public static final class InstanceHolder {
    public static final LocalizationDtoToModelMapper_Factory INSTANCE = new LocalizationDtoToModelMapper_Factory();
  }
}
