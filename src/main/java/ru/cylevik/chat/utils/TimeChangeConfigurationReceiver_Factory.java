/*
 * Dagger factory for TimeChangeConfigurationReceiver, which needs no dependencies.
 */
package ru.cylevik.chat.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TimeChangeConfigurationReceiver_Factory implements Factory<TimeChangeConfigurationReceiver> {
  @Override
  public final TimeChangeConfigurationReceiver get() {
    // Each get() call returns a new receiver built with its no-argument constructor; no instance
    // is kept.
    return new TimeChangeConfigurationReceiver();
  }

  public static final class InstanceHolder {
  }
}
