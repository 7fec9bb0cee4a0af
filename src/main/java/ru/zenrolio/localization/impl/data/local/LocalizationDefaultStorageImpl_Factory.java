/*
 * Creates LocalizationDefaultStorageImpl for Dagger from an Android Context provider. Each get()
 * fetches the Context and builds a new instance, keeping nothing between calls.
 */
package ru.zenrolio.localization.impl.data.local;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationDefaultStorageImpl_Factory implements Factory<LocalizationDefaultStorageImpl> {
  public final Provider<Context> contextProvider;

  public LocalizationDefaultStorageImpl_Factory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final LocalizationDefaultStorageImpl get() {
    // The Context is requested on every call, so each instance gets whatever Context the provider
    // returns at that moment.
    return new LocalizationDefaultStorageImpl(contextProvider.get());
  }
}
