/*
 * Builds ChatHttpLogToDisplayLogsHttpLogMapper objects for Dagger; the mapper's constructor takes
 * no arguments, and get makes a new mapper on each call.
 */
package ru.zenrolio.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatHttpLogToDisplayLogsHttpLogMapper_Factory implements Factory<ChatHttpLogToDisplayLogsHttpLogMapper> {
  @Override
  public ChatHttpLogToDisplayLogsHttpLogMapper get() {
    return new ChatHttpLogToDisplayLogsHttpLogMapper();
  }

  public static ChatHttpLogToDisplayLogsHttpLogMapper_Factory create() {
    // Returns the one shared factory kept in InstanceHolder instead of allocating a new factory
    // each time.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the shared factory is
   * built lazily and once.
   */
  public static final class InstanceHolder {
    public static final ChatHttpLogToDisplayLogsHttpLogMapper_Factory INSTANCE = new ChatHttpLogToDisplayLogsHttpLogMapper_Factory();
  }
}
