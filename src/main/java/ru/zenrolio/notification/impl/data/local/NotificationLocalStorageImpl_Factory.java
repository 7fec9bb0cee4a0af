/*
 * Builds NotificationLocalStorageImpl objects around a preferences DataStore supplied through an
 * injected provider. get resolves the DataStore from that provider and hands it to newInstance,
 * which only calls the constructor. newInstance can be called directly when a DataStore is already
 * at hand.
 */
package ru.zenrolio.notification.impl.data.local;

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
public final class NotificationLocalStorageImpl_Factory implements Factory<NotificationLocalStorageImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public NotificationLocalStorageImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NotificationLocalStorageImpl get() {
    // Each call makes a new storage object. Whether the DataStore is shared across calls depends
    // on the provider passed in.
    return newInstance(dataStoreProvider.get());
  }

  public static NotificationLocalStorageImpl_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NotificationLocalStorageImpl_Factory(dataStoreProvider);
  }

  public static NotificationLocalStorageImpl newInstance(DataStore<Preferences> dataStore) {
    return new NotificationLocalStorageImpl(dataStore);
  }
}
