/*
 * Exposes the Android Resources binding of AuthModule's companion through Dagger's Factory
 * interface, as a stateless class whose single get method takes no inputs.
 */
package ru.zenrolio.auth.impl.di;

import android.content.res.Resources;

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
public final class AuthModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  @Override
  public Resources get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
