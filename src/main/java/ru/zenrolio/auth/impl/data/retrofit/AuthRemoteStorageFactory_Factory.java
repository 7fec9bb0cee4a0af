/*
 * Plugs AuthRemoteStorageFactory into Dagger's Factory interface, with get as its only member; the
 * class keeps no fields and takes no constructor arguments, so get has no dependencies to draw on.
 */
package ru.zenrolio.auth.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRemoteStorageFactory_Factory implements Factory<AuthRemoteStorageFactory> {
  @Override
  public AuthRemoteStorageFactory get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
