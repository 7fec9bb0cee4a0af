/*
 * Declares a Factory for TimeChangeConfigurationReceiver with no module or constructor arguments;
 * the chat screen component creates its receiver directly with new instead of through this type.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.utils.TimeChangeConfigurationReceiver;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureModule_ProvideConfigurationChangeReceiverFactory implements Factory<TimeChangeConfigurationReceiver> {
  @Override
  public TimeChangeConfigurationReceiver get() {
    throw null;
  }
}
