/*
 * Dagger factory that builds a UserDtoToModelMapper from a payment mapper and a rescoring mapper,
 * each a new object from its shared argument-free factory on every get().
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
public final class UserDtoToModelMapper_Factory implements Factory<UserDtoToModelMapper> {
  public final Provider<PaymentDtoToModelMapper> paymentDtoToModelMapperProvider;

  public final Provider<RescoringDtoToModelMapper> rescoringDtoToModelMapperProvider;

  // Both dependencies are fixed to the holder singletons, so the constructor needs no parameters
  // and every instance of this factory behaves the same.
  public UserDtoToModelMapper_Factory() {
    this.paymentDtoToModelMapperProvider = PaymentDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.rescoringDtoToModelMapperProvider = RescoringDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public UserDtoToModelMapper get() {
    return new UserDtoToModelMapper(paymentDtoToModelMapperProvider.get(), rescoringDtoToModelMapperProvider.get());
  }
}
