package ru.zenrolio.data.remote.retrofit.clientinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoRemoteStorageImpl_Factory implements Factory<ClientInfoRemoteStorageImpl> {
  @Override
  public ClientInfoRemoteStorageImpl get() {
    throw null;
  }
}
