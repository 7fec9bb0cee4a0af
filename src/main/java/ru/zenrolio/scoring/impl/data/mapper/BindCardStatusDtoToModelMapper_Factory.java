/*
 * Produces BindCardStatusDtoToModelMapper instances for Dagger. The mapper needs no constructor
 * inputs, so the factory itself holds no state and create() serves one shared copy of it. Every
 * get() still returns a new mapper, because no scope caching is applied here.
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
public final class BindCardStatusDtoToModelMapper_Factory implements Factory<BindCardStatusDtoToModelMapper> {
  @Override
  public BindCardStatusDtoToModelMapper get() {
    return new BindCardStatusDtoToModelMapper();
  }

  public static BindCardStatusDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final BindCardStatusDtoToModelMapper_Factory INSTANCE = new BindCardStatusDtoToModelMapper_Factory();
  }
}
