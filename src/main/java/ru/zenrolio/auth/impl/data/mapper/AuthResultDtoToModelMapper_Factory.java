/*
 * Builds AuthResultDtoToModelMapper around a user mapper taken from the injected provider at each
 * get(). That provider is a UserDtoToModelMapper_Factory, so every result gets its own new user
 * mapper.
 */
package ru.zenrolio.auth.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthResultDtoToModelMapper_Factory implements Factory<AuthResultDtoToModelMapper> {
  public final Provider<UserDtoToModelMapper> userDtoToModelMapperProvider;

  public AuthResultDtoToModelMapper_Factory(UserDtoToModelMapper_Factory userDtoToModelMapperProvider) {
    this.userDtoToModelMapperProvider = userDtoToModelMapperProvider;
  }

  @Override
  public AuthResultDtoToModelMapper get() {
    return new AuthResultDtoToModelMapper(userDtoToModelMapperProvider.get());
  }
}
