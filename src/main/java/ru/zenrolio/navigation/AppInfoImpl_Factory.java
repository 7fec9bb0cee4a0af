/*
 * Dagger factory that builds a new AppInfoImpl, which needs no dependencies, on each get call. Its
 * nested holder class declares no members.
 */
package ru.zenrolio.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppInfoImpl_Factory implements Factory<AppInfoImpl> {
  @Override
  public AppInfoImpl get() {
    return new AppInfoImpl();
  }

  public static final class InstanceHolder {
  }
}
