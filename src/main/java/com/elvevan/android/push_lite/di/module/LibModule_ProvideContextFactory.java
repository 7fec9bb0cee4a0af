/*
 * Exposes the Context held by LibModule. get() forwards to LibModule.provideContext through the
 * null-checking static helper.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvideContextFactory implements Factory<Context> {
  private final LibModule module;

  public LibModule_ProvideContextFactory(LibModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LibModule_ProvideContextFactory create(LibModule module) {
    return new LibModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibModule instance) {
    // Nothing is injected into this call, so only the module decides which Context is returned; a
    // null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
