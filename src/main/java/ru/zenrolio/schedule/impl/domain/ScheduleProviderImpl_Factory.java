/*
 * Creates ScheduleProviderImpl instances with no arguments and exposes one shared, stateless
 * factory through create().
 */
package ru.zenrolio.schedule.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ScheduleProviderImpl_Factory implements Factory<ScheduleProviderImpl> {
  @Override
  public ScheduleProviderImpl get() {
    return new ScheduleProviderImpl();
  }

  // Returns the same holder-backed factory on every call, but get() on it still builds a new
  // ScheduleProviderImpl each time.
  public static ScheduleProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ScheduleProviderImpl_Factory INSTANCE = new ScheduleProviderImpl_Factory();
  }
}
