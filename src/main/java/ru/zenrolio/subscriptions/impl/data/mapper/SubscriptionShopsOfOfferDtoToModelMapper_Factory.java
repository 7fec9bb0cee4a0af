/*
 * Supplies SubscriptionShopsOfOfferDtoToModelMapper instances to Dagger, building a new mapper on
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
public final class SubscriptionShopsOfOfferDtoToModelMapper_Factory implements Factory<SubscriptionShopsOfOfferDtoToModelMapper> {
  @Override
  public SubscriptionShopsOfOfferDtoToModelMapper get() {
    return new SubscriptionShopsOfOfferDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * SubscriptionMainOfferDtoToModelMapper_Factory reads this shared factory directly to supply
     * the shops mapper of each main-offer mapper.
     */
    public static final SubscriptionShopsOfOfferDtoToModelMapper_Factory INSTANCE = new SubscriptionShopsOfOfferDtoToModelMapper_Factory();
  }
}
