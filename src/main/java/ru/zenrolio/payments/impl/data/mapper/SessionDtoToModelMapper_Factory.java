/*
 * Dagger factory that builds a SessionDtoToModelMapper around a UserDtoToModelMapper; because the
 * given UserDtoToModelMapper_Factory constructs a new user mapper per get(), each session mapper
 * gets its own.
 */
package ru.zenrolio.payments.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SessionDtoToModelMapper_Factory implements Factory<SessionDtoToModelMapper> {
  public final Provider<UserDtoToModelMapper> userDtoToModelMapperProvider;

  // Accepts the concrete factory and stores it as a Provider, since every Dagger Factory is a
  // Provider.
  public SessionDtoToModelMapper_Factory(
      UserDtoToModelMapper_Factory userDtoToModelMapperProvider) {
    this.userDtoToModelMapperProvider = userDtoToModelMapperProvider;
  }

  @Override
  public SessionDtoToModelMapper get() {
    return new SessionDtoToModelMapper(userDtoToModelMapperProvider.get());
  }
}
