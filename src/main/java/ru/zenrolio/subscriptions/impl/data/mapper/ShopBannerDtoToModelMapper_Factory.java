/*
 * Supplies ShopBannerDtoToModelMapper instances to Dagger, each wired with a button-of-shop-banner
 * mapper. The constructor binds the shared ButtonOfShopBannerDtoToModelMapper_Factory as the
 * provider, and get() asks that provider for a new button mapper every time it builds a
 * shop-banner mapper.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShopBannerDtoToModelMapper_Factory implements Factory<ShopBannerDtoToModelMapper> {
  public final Provider<ButtonOfShopBannerDtoToModelMapper> buttonOfShopBannerFactoryProvider;

  public ShopBannerDtoToModelMapper_Factory() {
    this.buttonOfShopBannerFactoryProvider = ButtonOfShopBannerDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public ShopBannerDtoToModelMapper get() {
    return new ShopBannerDtoToModelMapper(buttonOfShopBannerFactoryProvider.get());
  }
}
