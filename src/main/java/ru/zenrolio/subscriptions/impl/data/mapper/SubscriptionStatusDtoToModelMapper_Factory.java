/*
 * Supplies SubscriptionStatusDtoToModelMapper instances to Dagger: get() creates a new mapper per
 * call, and create() returns a single factory shared by every caller.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionStatusDtoToModelMapper_Factory implements Factory<SubscriptionStatusDtoToModelMapper> {
  @Override
  public SubscriptionStatusDtoToModelMapper get() {
    return new SubscriptionStatusDtoToModelMapper();
  }

  public static SubscriptionStatusDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first access to InstanceHolder, and reused by every later create() call.
     */
    public static final SubscriptionStatusDtoToModelMapper_Factory INSTANCE = new SubscriptionStatusDtoToModelMapper_Factory();
  }
}
