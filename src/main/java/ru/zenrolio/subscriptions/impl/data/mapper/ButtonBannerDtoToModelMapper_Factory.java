/*
 * Supplies ButtonBannerDtoToModelMapper instances to Dagger, building a new mapper on every get()
 * call.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonBannerDtoToModelMapper_Factory implements Factory<ButtonBannerDtoToModelMapper> {
  @Override
  public ButtonBannerDtoToModelMapper get() {
    return new ButtonBannerDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * This single shared factory is read directly by SubscriptionBannerDtoToModelMapper_Factory
     * for its button-banner provider.
     */
    public static final ButtonBannerDtoToModelMapper_Factory INSTANCE = new ButtonBannerDtoToModelMapper_Factory();
  }
}
