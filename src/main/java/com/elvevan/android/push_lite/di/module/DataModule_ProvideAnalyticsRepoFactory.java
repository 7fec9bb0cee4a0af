/*
 * Supplies an EventRepo by asking the AnalyticsEventDataSource provider for a data source and
 * passing it to DataModule.provideAnalyticsRepo. The instance path through get() and the static
 * provideAnalyticsRepo helper share one null check, so a null from the module method fails here
 * rather than later in a consumer.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.AnalyticsEventDataSource;
import com.elvevan.android.push_lite.analytics.EventRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideAnalyticsRepoFactory implements Factory<EventRepo> {
  private final DataModule module;

  private final Provider<AnalyticsEventDataSource> pushApiProvider;

  public DataModule_ProvideAnalyticsRepoFactory(DataModule module,
      Provider<AnalyticsEventDataSource> pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public EventRepo get() {
    // The data source is fetched on each call and nothing is cached in this class, so every get()
    // runs the module method again.
    return provideAnalyticsRepo(module, pushApiProvider.get());
  }

  public static DataModule_ProvideAnalyticsRepoFactory create(DataModule module,
      Provider<AnalyticsEventDataSource> pushApiProvider) {
    return new DataModule_ProvideAnalyticsRepoFactory(module, pushApiProvider);
  }

  public static EventRepo provideAnalyticsRepo(DataModule instance,
      AnalyticsEventDataSource pushApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and
    // otherwise returns the same reference unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepo(pushApi));
  }
}
