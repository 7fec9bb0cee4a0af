/*
 * Supplies SubscriptionMainOfferDtoToModelMapper instances to Dagger, each assembled from
 * price-block, shops, FAQ and body-button mappers. Only the price-block factory is passed in
 * through the constructor; the other three providers are shared singleton factories.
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
public final class SubscriptionMainOfferDtoToModelMapper_Factory implements Factory<SubscriptionMainOfferDtoToModelMapper> {
  public final Provider<SubscriptionPriceBlockOfOfferDtoToModelMapper> priceBlockFactoryProvider;

  public final Provider<SubscriptionShopsOfOfferDtoToModelMapper> shopsFactoryProvider;

  public final Provider<SubscriptionFaqOfOfferDtoToModelMapper> faqFactoryProvider;

  public final Provider<BodySubscriptionButtonOfOfferDtoToModelMapper> bodyButtonFactoryProvider;

  /**
   * A null factory passed here is stored without a check and only fails with NullPointerException
   * when get() first runs.
   */
  public SubscriptionMainOfferDtoToModelMapper_Factory(
      SubscriptionPriceBlockOfOfferDtoToModelMapper_Factory priceBlockFactoryProvider) {
    this.priceBlockFactoryProvider = priceBlockFactoryProvider;
    this.shopsFactoryProvider = SubscriptionShopsOfOfferDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.faqFactoryProvider = SubscriptionFaqOfOfferDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.bodyButtonFactoryProvider = BodySubscriptionButtonOfOfferDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public SubscriptionMainOfferDtoToModelMapper get() {
    // Every get() builds a new mapper tree: the price-block mapper comes with its own new
    // market-cost-text mapper.
    return new SubscriptionMainOfferDtoToModelMapper(priceBlockFactoryProvider.get(), shopsFactoryProvider.get(), faqFactoryProvider.get(), bodyButtonFactoryProvider.get());
  }
}
