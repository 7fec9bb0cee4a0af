/*
 * Provides ClientInfoDtoToModelMapper objects through the Factory interface; the mapper needs no
 * dependencies, so get calls its no-argument constructor and returns a new one each time.
 */
package ru.zenrolio.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientInfoDtoToModelMapper_Factory implements Factory<ClientInfoDtoToModelMapper> {
  @Override
  public ClientInfoDtoToModelMapper get() {
    return new ClientInfoDtoToModelMapper();
  }

  public static ClientInfoDtoToModelMapper_Factory create() {
    // Every caller of create gets the same factory stored in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ClientInfoDtoToModelMapper_Factory INSTANCE = new ClientInfoDtoToModelMapper_Factory();
  }
}
