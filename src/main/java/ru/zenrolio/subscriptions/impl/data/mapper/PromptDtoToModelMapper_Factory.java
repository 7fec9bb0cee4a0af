/*
 * Supplies PromptDtoToModelMapper instances to Dagger, building a new mapper on every get() call.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromptDtoToModelMapper_Factory implements Factory<PromptDtoToModelMapper> {
  @Override
  public PromptDtoToModelMapper get() {
    return new PromptDtoToModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * SubscriptionBannerDtoToModelMapper_Factory reads this shared factory directly for its prompt
     * provider.
     */
    public static final PromptDtoToModelMapper_Factory INSTANCE = new PromptDtoToModelMapper_Factory();
  }
}
