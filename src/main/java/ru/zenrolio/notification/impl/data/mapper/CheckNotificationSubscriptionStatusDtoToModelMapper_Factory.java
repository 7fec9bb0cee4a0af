/*
 * Supplies CheckNotificationSubscriptionStatusDtoToModelMapper instances, which take no
 * dependencies. create hands out a single shared factory held in the nested InstanceHolder, which
 * the JVM initializes on first access. get still constructs a new mapper on every call.
 */
package ru.zenrolio.notification.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckNotificationSubscriptionStatusDtoToModelMapper_Factory implements Factory<CheckNotificationSubscriptionStatusDtoToModelMapper> {
  @Override
  public CheckNotificationSubscriptionStatusDtoToModelMapper get() {
    return new CheckNotificationSubscriptionStatusDtoToModelMapper();
  }

  public static CheckNotificationSubscriptionStatusDtoToModelMapper_Factory create() {
    // Every create call returns this same factory object instead of allocating one.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CheckNotificationSubscriptionStatusDtoToModelMapper_Factory INSTANCE = new CheckNotificationSubscriptionStatusDtoToModelMapper_Factory();
  }
}
