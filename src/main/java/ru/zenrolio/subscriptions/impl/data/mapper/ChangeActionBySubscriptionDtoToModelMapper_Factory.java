/*
 * Supplies ChangeActionBySubscriptionDtoToModelMapper instances to Dagger: get() builds a new
 * mapper per call, while create() returns one factory shared by all callers.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeActionBySubscriptionDtoToModelMapper_Factory implements Factory<ChangeActionBySubscriptionDtoToModelMapper> {
  @Override
  public ChangeActionBySubscriptionDtoToModelMapper get() {
    return new ChangeActionBySubscriptionDtoToModelMapper();
  }

  public static ChangeActionBySubscriptionDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this once, the first time InstanceHolder is accessed, so create() never
     * allocates.
     */
    public static final ChangeActionBySubscriptionDtoToModelMapper_Factory INSTANCE = new ChangeActionBySubscriptionDtoToModelMapper_Factory();
  }
}
