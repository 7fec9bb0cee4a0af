/*
 * Builds OtpTimer instances for the component: get makes a fresh timer on each call with no
 * inputs, so any sharing must come from the caller's caching.
 */
package ru.zenrolio.auth.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.auth.api.OtpTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_Companion_ProvideAuthTimerFactory implements Factory<OtpTimer> {
  @Override
  public OtpTimer get() {
    return new OtpTimer();
  }

  // Shared factory, created lazily on first access; it holds no state, so one instance is enough.
  public static final class InstanceHolder {
    public static final AuthModule_Companion_ProvideAuthTimerFactory INSTANCE = new AuthModule_Companion_ProvideAuthTimerFactory();
  }
}
