package ru.zenrolio.data.local.clientInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoLocalStorageImpl_Factory implements Factory<ClientInfoLocalStorageImpl> {
  @Override
  public ClientInfoLocalStorageImpl get() {
    throw null;
  }
}
