/*
 * Produces the IPushController by gathering a Context, a PushRepo and a PushDeviceInfo from their
 * providers and passing them to LibModule.providePushController. The binding's type is the
 * interface, so consumers see only IPushController whatever concrete class the module builds.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.IPushController;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo;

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
public final class LibModule_ProvidePushControllerFactory implements Factory<IPushController> {
  private final LibModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PushRepo> pushRepoImplProvider;

  private final Provider<PushDeviceInfo> deviceInfoProvider;

  // The constructor only stores the module and the three providers; no lookup happens until get().
  public LibModule_ProvidePushControllerFactory(LibModule module, Provider<Context> contextProvider,
      Provider<PushRepo> pushRepoImplProvider, Provider<PushDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pushRepoImplProvider = pushRepoImplProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IPushController get() {
    // The Context is fetched first, then the repo, then the device info. Each get() repeats these
    // lookups and calls the module again.
    return providePushController(module, contextProvider.get(), pushRepoImplProvider.get(), deviceInfoProvider.get());
  }

  public static LibModule_ProvidePushControllerFactory create(LibModule module,
      Provider<Context> contextProvider, Provider<PushRepo> pushRepoImplProvider,
      Provider<PushDeviceInfo> deviceInfoProvider) {
    return new LibModule_ProvidePushControllerFactory(module, contextProvider, pushRepoImplProvider, deviceInfoProvider);
  }

  public static IPushController providePushController(LibModule instance, Context context,
      PushRepo pushRepo, PushDeviceInfo info) {
    // Once checkNotNullFromProvides confirms the controller is non-null, it is returned as is; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushController(context, pushRepo, info));
  }
}
