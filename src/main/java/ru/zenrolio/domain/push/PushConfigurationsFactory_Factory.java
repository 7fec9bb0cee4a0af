package ru.zenrolio.domain.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushConfigurationsFactory_Factory implements Factory<PushConfigurationsFactory> {
  @Override
  public PushConfigurationsFactory get() {
    throw null;
  }
}
