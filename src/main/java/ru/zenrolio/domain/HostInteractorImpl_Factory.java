/*
 * Builds HostInteractorImpl objects for Dagger from a provider of the preferences DataStore: get()
 * fetches the store on each call and passes it to newInstance, which invokes the constructor.
 */
package ru.zenrolio.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HostInteractorImpl_Factory implements Factory<HostInteractorImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public HostInteractorImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HostInteractorImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so no DataStore is fetched until get() runs.
   */
  public static HostInteractorImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new HostInteractorImpl_Factory(dataStoreProvider);
  }

  public static HostInteractorImpl newInstance(DataStore<Preferences> dataStore) {
    return new HostInteractorImpl(dataStore);
  }
}
