/*
 * Builds ScoringAdvantagesDtoToModelMapper for Dagger without any inputs. The factory keeps no
 * state, so create() always returns the same holder-owned INSTANCE, yet each get() yields a
 * distinct mapper; callers that need a single mapper must cache it themselves, for example with
 * DoubleCheck.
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
public final class ScoringAdvantagesDtoToModelMapper_Factory implements Factory<ScoringAdvantagesDtoToModelMapper> {
  @Override
  public ScoringAdvantagesDtoToModelMapper get() {
    return new ScoringAdvantagesDtoToModelMapper();
  }

  public static ScoringAdvantagesDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ScoringAdvantagesDtoToModelMapper_Factory INSTANCE = new ScoringAdvantagesDtoToModelMapper_Factory();
  }
}
