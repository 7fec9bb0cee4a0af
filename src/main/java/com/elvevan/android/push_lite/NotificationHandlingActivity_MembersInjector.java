/*
 * Sets the one configuration field of an existing NotificationHandlingActivity. The constructor or
 * create keeps a Configuration provider, and each injectMembers call takes a value from it with
 * get and assigns it through injectConfiguration.
 */
package com.elvevan.android.push_lite;

import com.elvevan.android.push_lite.repo.config.Configuration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationHandlingActivity_MembersInjector implements MembersInjector<NotificationHandlingActivity> {
  private final Provider<Configuration> configurationProvider;

  public NotificationHandlingActivity_MembersInjector(
      Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<NotificationHandlingActivity> create(
      Provider<Configuration> configurationProvider) {
    return new NotificationHandlingActivity_MembersInjector(configurationProvider);
  }

  /**
   * Calling this again replaces the field with whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(NotificationHandlingActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.NotificationHandlingActivity.configuration")
  public static void injectConfiguration(NotificationHandlingActivity instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }
}
