/*
 * Dagger members injector that populates two fields of an existing LiteProxyDispatcher: the
 * NotificationDispatcher it forwards to and the EventManager used for analytics. injectMembers
 * resolves both providers at call time and assigns the dispatcher first, then the event manager.
 * Each static inject method writes a field directly, so both fields must stay non-private and
 * reachable from this package, and a component can call them without an injector instance.
 */
package com.elvevan.android.push_lite.notification.dispatcher.proxy;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "RedundantTypeArguments",
        "ConstantConditions"
})
public final class LiteProxyDispatcher_MembersInjector implements MembersInjector<LiteProxyDispatcher> {
  private final Provider<NotificationDispatcher> notificationDispatcherProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  public LiteProxyDispatcher_MembersInjector(
      Provider<NotificationDispatcher> notificationDispatcherProvider,
      Provider<EventManager> analyticsEventManagerProvider) {
    this.notificationDispatcherProvider = notificationDispatcherProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  public static MembersInjector<LiteProxyDispatcher> create(
      Provider<NotificationDispatcher> notificationDispatcherProvider,
      Provider<EventManager> analyticsEventManagerProvider) {
    return new LiteProxyDispatcher_MembersInjector(notificationDispatcherProvider, analyticsEventManagerProvider);
  }

  @Override
  public void injectMembers(LiteProxyDispatcher instance) {
    // Both providers are resolved on each injectMembers call, so injecting twice can store new
    // instances if the bindings hand out new objects.
    injectNotificationDispatcher(instance, notificationDispatcherProvider.get());
    injectAnalyticsEventManager(instance, analyticsEventManagerProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.notification.dispatcher.proxy.LiteProxyDispatcher.analyticsEventManager")
  public static void injectAnalyticsEventManager(LiteProxyDispatcher instance, EventManager analyticsEventManager) {
    // Direct field write with no null check; whatever the provider returned, including null, ends
    // up on the instance.
    instance.analyticsEventManager = analyticsEventManager;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.notification.dispatcher.proxy.LiteProxyDispatcher.notificationDispatcher")
  public static void injectNotificationDispatcher(LiteProxyDispatcher instance, NotificationDispatcher notificationDispatcher) {
    instance.notificationDispatcher = notificationDispatcher;
  }
}
