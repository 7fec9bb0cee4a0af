/*
 * Builds ChatActionMetricSender objects for Dagger from three providers (metrics, resources,
 * notifications) that the constructor stores; get() resolves all three on every call and passes
 * them to the sender's constructor.
 */
package ru.zenrolio.domain.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.cylevik.metric.api.MetricProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatActionMetricSender_Factory implements Factory<ChatActionMetricSender> {
  public final Provider<MetricProvider> metricProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<NotificationProvider> notificationProvider;

  // Stores the providers without calling them, so no dependency is created while the Dagger graph
  // is being wired.
  public ChatActionMetricSender_Factory(dagger.internal.Provider<MetricProvider> metricProvider,
      dagger.internal.Provider<ResourcesProvider> resourcesProvider,
      dagger.internal.Provider<NotificationProvider> notificationProvider) {
    this.metricProvider = metricProvider;
    this.resourcesProvider = resourcesProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public ChatActionMetricSender get() {
    // Java evaluates these get() calls left to right, so metrics are resolved before resources and
    // notifications.
    return new ChatActionMetricSender(metricProvider.get(), resourcesProvider.get(), notificationProvider.get());
  }
}
