/*
 * Supplies EventLocalMapper from DataModule with no dependencies: get() and the static helper both
 * just call the module's no-argument method.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.local.EventLocalMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAnalyticsEventLocalMapperFactory implements Factory<EventLocalMapper> {
  private final DataModule module;

  public DataModule_ProvideAnalyticsEventLocalMapperFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public EventLocalMapper get() {
    // Calls the module on every get(), so repeated calls return whatever the module produces each
    // time.
    return provideAnalyticsEventLocalMapper(module);
  }

  public static DataModule_ProvideAnalyticsEventLocalMapperFactory create(DataModule module) {
    return new DataModule_ProvideAnalyticsEventLocalMapperFactory(module);
  }

  public static EventLocalMapper provideAnalyticsEventLocalMapper(DataModule instance) {
    // A null mapper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsEventLocalMapper());
  }
}
