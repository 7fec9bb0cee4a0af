/*
 * Builds UserDtoToModelMapper with a new PaymentDtoToModelMapper made inline on every get(), so no
 * two mappers share a payment mapper.
 */
package ru.zenrolio.auth.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDtoToModelMapper_Factory implements Factory<UserDtoToModelMapper> {
  @Override
  public UserDtoToModelMapper get() {
    return new UserDtoToModelMapper(new PaymentDtoToModelMapper());
  }
}
