/*
 * Supplies the EventManager by combining an EventRepo and an EventLocalStore in
 * DataModule.provideAnalytics. The local store provider can be
 * DataModule_ProvideAnalyticsLocalStoreFactory, which in turn can take its mapper from
 * DataModule_ProvideAnalyticsEventLocalMapperFactory, so this factory can sit at the end of that
 * chain. get() resolves both providers for each call.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.EventRepo;
import com.elvevan.android.push_lite.analytics.local.EventLocalStore;
import com.elvevan.android.push_lite.analytics.manager.EventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAnalyticsFactory implements Factory<EventManager> {
  private final DataModule module;

  private final Provider<EventRepo> eventRepoProvider;

  private final Provider<EventLocalStore> eventLocalStoreProvider;

  public DataModule_ProvideAnalyticsFactory(DataModule module,
      Provider<EventRepo> eventRepoProvider, Provider<EventLocalStore> eventLocalStoreProvider) {
    this.module = module;
    this.eventRepoProvider = eventRepoProvider;
    this.eventLocalStoreProvider = eventLocalStoreProvider;
  }

  @Override
  public EventManager get() {
    // Resolves the repo first and the local store second on each call; this class keeps no
    // EventManager between calls.
    return provideAnalytics(module, eventRepoProvider.get(), eventLocalStoreProvider.get());
  }

  public static DataModule_ProvideAnalyticsFactory create(DataModule module,
      Provider<EventRepo> eventRepoProvider, Provider<EventLocalStore> eventLocalStoreProvider) {
    return new DataModule_ProvideAnalyticsFactory(module, eventRepoProvider, eventLocalStoreProvider);
  }

  public static EventManager provideAnalytics(DataModule instance, EventRepo eventRepo,
      EventLocalStore eventLocalStore) {
    // A null EventManager from the module is replaced by a thrown NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(eventRepo, eventLocalStore));
  }
}
