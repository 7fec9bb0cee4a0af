package ru.zenrolio.data.remote.retrofit.clientinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoRemoteStorageMockImpl_Factory implements Factory<ClientInfoRemoteStorageMockImpl> {
  @Override
  public ClientInfoRemoteStorageMockImpl get() {
    throw null;
  }
}
