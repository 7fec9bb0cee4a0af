/*
 * Dagger members injector that sets the configuration field of a LiteProxyConfiguration from a
 * Provider of Configuration. injectMembers resolves the provider once per call and passes the
 * result to the static injectConfiguration, which a component can also call directly.
 */
package com.elvevan.android.push_lite.repo.config.proxy;

import com.elvevan.android.push_lite.repo.config.Configuration;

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
public final class LiteProxyConfiguration_MembersInjector implements MembersInjector<LiteProxyConfiguration> {
  private final Provider<Configuration> configurationProvider;

  public LiteProxyConfiguration_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<LiteProxyConfiguration> create(
      Provider<Configuration> configurationProvider) {
    return new LiteProxyConfiguration_MembersInjector(configurationProvider);
  }

  @Override
  public void injectMembers(LiteProxyConfiguration instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration.configuration")
  public static void injectConfiguration(LiteProxyConfiguration instance, Configuration configuration) {
    // Writes the field directly, so LiteProxyConfiguration.configuration must stay non-private and
    // in this package; repeated injection overwrites the previous value.
    instance.configuration = configuration;
  }
}
