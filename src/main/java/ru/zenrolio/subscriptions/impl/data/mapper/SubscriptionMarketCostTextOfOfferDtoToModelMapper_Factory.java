/*
 * Supplies SubscriptionMarketCostTextOfOfferDtoToModelMapper instances to Dagger, building a new
 * mapper on every get() call.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionMarketCostTextOfOfferDtoToModelMapper_Factory implements Factory<SubscriptionMarketCostTextOfOfferDtoToModelMapper> {
  @Override
  public SubscriptionMarketCostTextOfOfferDtoToModelMapper get() {
    return new SubscriptionMarketCostTextOfOfferDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * This class has no create() method, so
     * SubscriptionPriceBlockOfOfferDtoToModelMapper_Factory's constructor reads this shared
     * factory directly.
     */
    public static final SubscriptionMarketCostTextOfOfferDtoToModelMapper_Factory INSTANCE = new SubscriptionMarketCostTextOfOfferDtoToModelMapper_Factory();
  }
}
