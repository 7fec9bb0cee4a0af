/*
 * Supplies PremiumMainBannerDtoToModelMapper instances to Dagger: each get() call constructs a
 * separate mapper, and create() returns a single shared factory.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumMainBannerDtoToModelMapper_Factory implements Factory<PremiumMainBannerDtoToModelMapper> {
  @Override
  public PremiumMainBannerDtoToModelMapper get() {
    return new PremiumMainBannerDtoToModelMapper();
  }

  public static PremiumMainBannerDtoToModelMapper_Factory create() {
    // Hands back the holder's instance, so repeated create() calls yield the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PremiumMainBannerDtoToModelMapper_Factory INSTANCE = new PremiumMainBannerDtoToModelMapper_Factory();
  }
}
