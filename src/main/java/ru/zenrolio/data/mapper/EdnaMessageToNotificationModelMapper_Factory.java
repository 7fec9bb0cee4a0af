/*
 * Provides EdnaMessageToNotificationModelMapper objects through the Factory interface; get builds
 * a new mapper with its no-argument constructor on each call and keeps no state.
 */
package ru.zenrolio.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdnaMessageToNotificationModelMapper_Factory implements Factory<EdnaMessageToNotificationModelMapper> {
  @Override
  public EdnaMessageToNotificationModelMapper get() {
    return new EdnaMessageToNotificationModelMapper();
  }

  public static final class InstanceHolder {
  }
}
