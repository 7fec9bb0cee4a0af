/*
 * Supplies SubscriptionDetailsDtoToModelMapper instances to Dagger: get() builds a new mapper each
 * call, and create() returns the one factory kept in InstanceHolder.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionDetailsDtoToModelMapper_Factory implements Factory<SubscriptionDetailsDtoToModelMapper> {
  @Override
  public SubscriptionDetailsDtoToModelMapper get() {
    return new SubscriptionDetailsDtoToModelMapper();
  }

  public static SubscriptionDetailsDtoToModelMapper_Factory create() {
    // No new factory is allocated here; all callers share the holder's instance.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final SubscriptionDetailsDtoToModelMapper_Factory INSTANCE = new SubscriptionDetailsDtoToModelMapper_Factory();
  }
}
