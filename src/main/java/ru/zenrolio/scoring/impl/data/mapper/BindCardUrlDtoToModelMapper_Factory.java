/*
 * Dagger factory for BindCardUrlDtoToModelMapper with no dependencies. create() hands back the
 * single INSTANCE from the nested holder, which is loaded on first access, and each get() call
 * builds a separate mapper object rather than reusing one.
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
public final class BindCardUrlDtoToModelMapper_Factory implements Factory<BindCardUrlDtoToModelMapper> {
  @Override
  public BindCardUrlDtoToModelMapper get() {
    return new BindCardUrlDtoToModelMapper();
  }

  public static BindCardUrlDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final BindCardUrlDtoToModelMapper_Factory INSTANCE = new BindCardUrlDtoToModelMapper_Factory();
  }
}
