/*
 * Stateless Dagger factory for PromoProviderImpl: one shared factory instance serves all callers,
 * and each get() constructs a new PromoProviderImpl with no arguments.
 */
package ru.zenrolio.promo.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoProviderImpl_Factory implements Factory<PromoProviderImpl> {
  @Override
  public PromoProviderImpl get() {
    return new PromoProviderImpl();
  }

  // Returns the lazily created singleton held by InstanceHolder.
  public static PromoProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PromoProviderImpl_Factory INSTANCE = new PromoProviderImpl_Factory();
  }
}
