/*
 * Supplies SubscriptionPriceBlockOfOfferDtoToModelMapper instances to Dagger, each given a
 * market-cost-text mapper. The constructor binds the provider once to the shared market-cost-text
 * factory.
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
public final class SubscriptionPriceBlockOfOfferDtoToModelMapper_Factory implements Factory<SubscriptionPriceBlockOfOfferDtoToModelMapper> {
  public final Provider<SubscriptionMarketCostTextOfOfferDtoToModelMapper> marketCostTextFactoryProvider;

  public SubscriptionPriceBlockOfOfferDtoToModelMapper_Factory() {
    this.marketCostTextFactoryProvider = SubscriptionMarketCostTextOfOfferDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public SubscriptionPriceBlockOfOfferDtoToModelMapper get() {
    // Each call pulls a new market-cost-text mapper, so price-block mappers built by this factory
    // never share one.
    return new SubscriptionPriceBlockOfOfferDtoToModelMapper(marketCostTextFactoryProvider.get());
  }
}
