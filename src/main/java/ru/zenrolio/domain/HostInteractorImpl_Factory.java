package ru.zenrolio.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HostInteractorImpl_Factory implements Factory<HostInteractorImpl> {
  @Override
  public HostInteractorImpl get() {
    throw null;
  }
}
