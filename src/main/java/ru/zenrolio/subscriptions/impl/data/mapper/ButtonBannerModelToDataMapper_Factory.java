/*
 * Supplies ButtonBannerModelToDataMapper instances to Dagger: get() calls the no-argument
 * constructor anew each time, so callers never share a mapper through this factory.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonBannerModelToDataMapper_Factory implements Factory<ButtonBannerModelToDataMapper> {
  @Override
  public ButtonBannerModelToDataMapper get() {
    return new ButtonBannerModelToDataMapper();
  }

  public static ButtonBannerModelToDataMapper_Factory create() {
    // Returns the holder's shared factory rather than allocating one per call.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ButtonBannerModelToDataMapper_Factory INSTANCE = new ButtonBannerModelToDataMapper_Factory();
  }
}
