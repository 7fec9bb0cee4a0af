/*
 * Supplies ClientInfoLocalStorageImpl instances through the Dagger Factory interface, holding one
 * Provider for the Gson and one for the Preferences DataStore. Each get call pulls a value from
 * both providers and passes them, Gson first, into newInstance, which calls the constructor.
 */
package ru.zenrolio.data.local.clientInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.gson.Gson;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.core.DataStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoLocalStorageImpl_Factory implements Factory<ClientInfoLocalStorageImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ClientInfoLocalStorageImpl_Factory(Provider<Gson> gsonProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ClientInfoLocalStorageImpl get() {
    // Both providers are asked on every call, so whether the same Gson or DataStore is reused
    // depends on how those providers are scoped.
    return newInstance(gsonProvider.get(), dataStoreProvider.get());
  }

  public static ClientInfoLocalStorageImpl_Factory create(Provider<Gson> gsonProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ClientInfoLocalStorageImpl_Factory(gsonProvider, dataStoreProvider);
  }

  /**
   * Static, so callers that already hold a Gson and a DataStore can build the storage without a
   * factory.
   */
  public static ClientInfoLocalStorageImpl newInstance(Gson gson, DataStore<Preferences> dataStore) {
    return new ClientInfoLocalStorageImpl(gson, dataStore);
  }
}
