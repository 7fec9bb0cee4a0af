/*
 * Supplies EventLocalStore from DataModule using a Context and an EventLocalMapper. The mapper
 * provider can be DataModule_ProvideAnalyticsEventLocalMapperFactory, and the resulting store can
 * feed DataModule_ProvideAnalyticsFactory, which makes this factory the middle link between the
 * mapper and the event manager.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.local.EventLocalMapper;
import com.elvevan.android.push_lite.analytics.local.EventLocalStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideAnalyticsLocalStoreFactory implements Factory<EventLocalStore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventLocalMapper> eventLocalMapperProvider;

  public DataModule_ProvideAnalyticsLocalStoreFactory(DataModule module,
      Provider<Context> contextProvider, Provider<EventLocalMapper> eventLocalMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventLocalMapperProvider = eventLocalMapperProvider;
  }

  @Override
  public EventLocalStore get() {
    // Resolves the Context before the mapper on each call, and asks the module for a store again
    // every time.
    return provideAnalyticsLocalStore(module, contextProvider.get(), eventLocalMapperProvider.get());
  }

  public static DataModule_ProvideAnalyticsLocalStoreFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<EventLocalMapper> eventLocalMapperProvider) {
    return new DataModule_ProvideAnalyticsLocalStoreFactory(module, contextProvider, eventLocalMapperProvider);
  }

  public static EventLocalStore provideAnalyticsLocalStore(DataModule instance, Context context,
      EventLocalMapper eventLocalMapper) {
    // Throws NullPointerException if the module returns null, so a missing store fails here rather
    // than later inside the event manager.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLocalStore(context, eventLocalMapper));
  }
}
