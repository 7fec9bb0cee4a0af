/*
 * Exposes the KeystoreManager binding of AuthModule's companion through Dagger's Factory
 * interface; it keeps no state and no dependencies, and it is obtained by plain construction.
 */
package ru.zenrolio.auth.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.auth.impl.data.local.KeystoreManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_Companion_ProvideKeystoreManagerFactory implements Factory<KeystoreManager> {
  @Override
  public KeystoreManager get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
