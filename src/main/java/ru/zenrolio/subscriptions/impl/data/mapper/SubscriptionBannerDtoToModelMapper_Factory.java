/*
 * Supplies SubscriptionBannerDtoToModelMapper instances to Dagger, each built from a prompt mapper
 * and a button-banner mapper. The no-argument constructor fixes both providers to the shared
 * singleton factories.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionBannerDtoToModelMapper_Factory implements Factory<SubscriptionBannerDtoToModelMapper> {
  public final Provider<PromptDtoToModelMapper> promptFactoryProvider;

  public final Provider<ButtonBannerDtoToModelMapper> buttonBannerFactoryProvider;

  public SubscriptionBannerDtoToModelMapper_Factory() {
    this.promptFactoryProvider = PromptDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.buttonBannerFactoryProvider = ButtonBannerDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public SubscriptionBannerDtoToModelMapper get() {
    // Calls each provider once per get(), prompt first, so every banner mapper receives its own
    // new prompt and button-banner mappers in constructor order.
    return new SubscriptionBannerDtoToModelMapper(promptFactoryProvider.get(), buttonBannerFactoryProvider.get());
  }
}
