/*
 * Yields the IdsStorage that DataModule.provideProcessedStore builds from a Context, resolving the
 * Context provider anew on every get(). It has the same shape as the pending-processing factory in
 * this package but calls the processed-store module method instead.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;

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
public final class DataModule_ProvideProcessedStoreFactory implements Factory<IdsStorage> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideProcessedStoreFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IdsStorage get() {
    // Each call fetches a fresh Context from the provider and runs the module method; no result is
    // held here.
    return provideProcessedStore(module, contextProvider.get());
  }

  public static DataModule_ProvideProcessedStoreFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideProcessedStoreFactory(module, contextProvider);
  }

  public static IdsStorage provideProcessedStore(DataModule instance, Context context) {
    // Returns the module's result unchanged when it is non-null and throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessedStore(context));
  }
}
