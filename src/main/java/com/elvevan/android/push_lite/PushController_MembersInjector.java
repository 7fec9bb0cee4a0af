/*
 * Assigns an IPushController to the pushController field of an existing PushController. It takes
 * the value from the provider stored at construction each time injectMembers runs.
 */
package com.elvevan.android.push_lite;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PushController_MembersInjector implements MembersInjector<PushController> {
  private final Provider<IPushController> pushControllerProvider;

  public PushController_MembersInjector(Provider<IPushController> pushControllerProvider) {
    this.pushControllerProvider = pushControllerProvider;
  }

  public static MembersInjector<PushController> create(
      Provider<IPushController> pushControllerProvider) {
    return new PushController_MembersInjector(pushControllerProvider);
  }

  @Override
  public void injectMembers(PushController instance) {
    injectPushController(instance, pushControllerProvider.get());
  }

  /**
   * The target is a PushController, but the field receives whatever IPushController the provider
   * yields, so the binding for that interface decides which object ends up here.
   */
  @InjectedFieldSignature("com.elvevan.android.push_lite.PushController.pushController")
  public static void injectPushController(PushController instance,
      IPushController pushController) {
    instance.pushController = pushController;
  }
}
