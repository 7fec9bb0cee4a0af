/*
 * Supplies an ISyncController by resolving eight dependencies from providers and passing them,
 * together with the stored LibModule, to LibModule.provideSyncController. The constructor and
 * create only store references, so nothing is resolved until get() runs. Each get() resolves every
 * provider again, and a null result is rejected before it is returned. This class caches nothing,
 * so whether one controller is shared depends on the module method and on the providers passed in.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage;
import com.elvevan.android.push_lite.sync.ISyncController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvideSyncControllerFactory implements Factory<ISyncController> {
  // The module whose provideSyncController builds the controller; the same module object serves
  // every get() call.
  private final LibModule module;

  private final Provider<PushRepo> pushRepoImplProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<IPushController> pushControllerProvider;

  // This field and the next share the type IdsStorage, so only their position in the constructor
  // and create tells them apart; swapping the two arguments still compiles but gives each storage
  // the other's role.
  private final Provider<IdsStorage> waitingPushIdsStorageProvider;

  private final Provider<IdsStorage> pushProcessedIdsStorageProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  private final Provider<Context> contextProvider;

  public LibModule_ProvideSyncControllerFactory(LibModule module,
      Provider<PushRepo> pushRepoImplProvider, Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<IPushController> pushControllerProvider,
      Provider<IdsStorage> waitingPushIdsStorageProvider,
      Provider<IdsStorage> pushProcessedIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider, Provider<Context> contextProvider) {
    // Only stores references. A null provider is not detected here; it surfaces as an exception
    // when get() first dereferences it.
    this.module = module;
    this.pushRepoImplProvider = pushRepoImplProvider;
    this.configurationProvider = configurationProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.pushControllerProvider = pushControllerProvider;
    this.waitingPushIdsStorageProvider = waitingPushIdsStorageProvider;
    this.pushProcessedIdsStorageProvider = pushProcessedIdsStorageProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISyncController get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order, from
    // the push repo to the context. An exception from any provider aborts the call before the
    // module method runs.
    return provideSyncController(module, pushRepoImplProvider.get(), configurationProvider.get(), networkConfigurationProvider.get(), pushControllerProvider.get(), waitingPushIdsStorageProvider.get(), pushProcessedIdsStorageProvider.get(), analyticsEventManagerProvider.get(), contextProvider.get());
  }

  public static LibModule_ProvideSyncControllerFactory create(LibModule module,
      Provider<PushRepo> pushRepoImplProvider, Provider<Configuration> configurationProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<IPushController> pushControllerProvider,
      Provider<IdsStorage> waitingPushIdsStorageProvider,
      Provider<IdsStorage> pushProcessedIdsStorageProvider,
      Provider<EventManager> analyticsEventManagerProvider, Provider<Context> contextProvider) {
    return new LibModule_ProvideSyncControllerFactory(module, pushRepoImplProvider, configurationProvider, networkConfigurationProvider, pushControllerProvider, waitingPushIdsStorageProvider, pushProcessedIdsStorageProvider, analyticsEventManagerProvider, contextProvider);
  }

  // Takes values that are already resolved, so a caller that holds the dependencies can build the
  // controller without wrapping them in providers.
  public static ISyncController provideSyncController(LibModule instance, PushRepo pushRepoImpl,
      Configuration configuration, NetworkConfiguration networkConfiguration,
      IPushController pushController, IdsStorage waitingPushIdsStorage,
      IdsStorage pushProcessedIdsStorage, EventManager analyticsEventManager, Context context) {
    ISyncController syncController = instance.provideSyncController(pushRepoImpl, configuration, networkConfiguration, pushController, waitingPushIdsStorage, pushProcessedIdsStorage, analyticsEventManager, context);
    // Throws NullPointerException if the module returned null, so get() never hands out a null
    // controller.
    Preconditions.checkNotNullFromProvides(syncController);
    return syncController;
  }
}
