/*
 * Supplies ButtonOfShopBannerDtoToModelMapper instances to Dagger, building a new mapper on every
 * get() call.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonOfShopBannerDtoToModelMapper_Factory implements Factory<ButtonOfShopBannerDtoToModelMapper> {
  @Override
  public ButtonOfShopBannerDtoToModelMapper get() {
    return new ButtonOfShopBannerDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * ShopBannerDtoToModelMapper_Factory reads this shared factory directly, so each shop-banner
     * mapper it builds gets its own button mapper from here.
     */
    public static final ButtonOfShopBannerDtoToModelMapper_Factory INSTANCE = new ButtonOfShopBannerDtoToModelMapper_Factory();
  }
}
