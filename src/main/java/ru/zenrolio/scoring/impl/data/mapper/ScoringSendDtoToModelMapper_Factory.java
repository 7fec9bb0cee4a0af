/*
 * Supplies ScoringSendDtoToModelMapper through Dagger's Factory interface. The mapper takes no
 * constructor arguments; the factory is reached through create(), which returns the lazily created
 * InstanceHolder.INSTANCE, and every get() allocates another mapper.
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
public final class ScoringSendDtoToModelMapper_Factory implements Factory<ScoringSendDtoToModelMapper> {
  @Override
  public ScoringSendDtoToModelMapper get() {
    return new ScoringSendDtoToModelMapper();
  }

  public static ScoringSendDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ScoringSendDtoToModelMapper_Factory INSTANCE = new ScoringSendDtoToModelMapper_Factory();
  }
}
