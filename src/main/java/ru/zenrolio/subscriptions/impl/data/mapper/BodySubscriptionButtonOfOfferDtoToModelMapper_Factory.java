/*
 * Supplies BodySubscriptionButtonOfOfferDtoToModelMapper instances to Dagger, building a new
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
public final class BodySubscriptionButtonOfOfferDtoToModelMapper_Factory implements Factory<BodySubscriptionButtonOfOfferDtoToModelMapper> {
  @Override
  public BodySubscriptionButtonOfOfferDtoToModelMapper get() {
    return new BodySubscriptionButtonOfOfferDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * This shared factory has no create() method, so SubscriptionMainOfferDtoToModelMapper_Factory
     * reads this field directly to fill its body-button provider.
     */
    public static final BodySubscriptionButtonOfOfferDtoToModelMapper_Factory INSTANCE = new BodySubscriptionButtonOfOfferDtoToModelMapper_Factory();
  }
}
