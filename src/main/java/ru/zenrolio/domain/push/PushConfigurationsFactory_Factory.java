/*
 * Builds PushConfigurationsFactory objects for Dagger from six dependencies: the client info
 * repository, the notification provider, the GmsEdnaMessageToNotificationModelMapper, the mobile
 * services provider, an Android Context and resources. create() wraps the six providers in a new
 * factory, get() resolves them and delegates to newInstance, and newInstance calls the target
 * constructor, so a caller already holding the dependencies can skip providers entirely.
 */
package ru.zenrolio.domain.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.info.core.MobileServicesProvider;
import ru.zenrolio.data.repository.ClientInfoRepository;
import ru.zenrolio.data.mapper.GmsEdnaMessageToNotificationModelMapper;
import android.content.Context;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushConfigurationsFactory_Factory implements Factory<PushConfigurationsFactory> {
  /**
   * Fields are private, so outside code reaches these providers only through get(); each holds one
   * dependency source and is queried afresh on every get().
   */
  private final Provider<ClientInfoRepository> clientInfoRepositoryProvider;

  private final Provider<NotificationProvider> notificationProviderProvider;

  private final Provider<GmsEdnaMessageToNotificationModelMapper> notificationMapperProvider;

  private final Provider<MobileServicesProvider> mobileServicesProviderProvider;

  /**
   * The Context is also taken from a provider, so which Context instance is used is decided by
   * whatever binding supplies this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public PushConfigurationsFactory_Factory(Provider<ClientInfoRepository> clientInfoRepositoryProvider, Provider<NotificationProvider> notificationProviderProvider, Provider<GmsEdnaMessageToNotificationModelMapper> notificationMapperProvider, Provider<MobileServicesProvider> mobileServicesProviderProvider, Provider<Context> contextProvider, Provider<ResourcesProvider> resourcesProviderProvider) {
    this.clientInfoRepositoryProvider = clientInfoRepositoryProvider;
    this.notificationProviderProvider = notificationProviderProvider;
    this.notificationMapperProvider = notificationMapperProvider;
    this.mobileServicesProviderProvider = mobileServicesProviderProvider;
    this.contextProvider = contextProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public PushConfigurationsFactory get() {
    // Resolution runs left to right in the listed order before newInstance runs; a provider that
    // throws stops construction before the target constructor is reached.
    return newInstance(clientInfoRepositoryProvider.get(), notificationProviderProvider.get(), notificationMapperProvider.get(), mobileServicesProviderProvider.get(), contextProvider.get(), resourcesProviderProvider.get());
  }

  public static PushConfigurationsFactory_Factory create(Provider<ClientInfoRepository> clientInfoRepositoryProvider, Provider<NotificationProvider> notificationProviderProvider, Provider<GmsEdnaMessageToNotificationModelMapper> notificationMapperProvider, Provider<MobileServicesProvider> mobileServicesProviderProvider, Provider<Context> contextProvider, Provider<ResourcesProvider> resourcesProviderProvider) {
    return new PushConfigurationsFactory_Factory(clientInfoRepositoryProvider, notificationProviderProvider, notificationMapperProvider, mobileServicesProviderProvider, contextProvider, resourcesProviderProvider);
  }

  /**
   * Argument order mirrors the PushConfigurationsFactory constructor; a new object is returned on
   * every call, with no caching.
   */
  public static PushConfigurationsFactory newInstance(ClientInfoRepository clientInfoRepository, NotificationProvider notificationProvider, GmsEdnaMessageToNotificationModelMapper notificationMapper, MobileServicesProvider mobileServicesProvider, Context context, ResourcesProvider resourcesProvider) {
    return new PushConfigurationsFactory(clientInfoRepository, notificationProvider, notificationMapper, mobileServicesProvider, context, resourcesProvider);
  }
}
