/*
 * Supplies SubscriptionFaqOfOfferDtoToModelMapper instances to Dagger, building a new mapper on
 * every get() call.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFaqOfOfferDtoToModelMapper_Factory implements Factory<SubscriptionFaqOfOfferDtoToModelMapper> {
  @Override
  public SubscriptionFaqOfOfferDtoToModelMapper get() {
    return new SubscriptionFaqOfOfferDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * SubscriptionMainOfferDtoToModelMapper_Factory reads this shared factory directly to supply
     * the FAQ mapper of each main-offer mapper.
     */
    public static final SubscriptionFaqOfOfferDtoToModelMapper_Factory INSTANCE = new SubscriptionFaqOfOfferDtoToModelMapper_Factory();
  }
}
