/*
 * Builds ScoringStatusDtoToModelMapper, which takes a dependency: each get() first asks the
 * payment-mapper provider for a PaymentDtoToModelMapper and passes it to the constructor, so every
 * status mapper receives its own new payment mapper.
 */
package ru.zenrolio.scoring.impl.data.mapper;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ScoringStatusDtoToModelMapper_Factory implements Factory<ScoringStatusDtoToModelMapper> {
  public final Provider<PaymentDtoToModelMapper> paymentMapperProvider;

  // The no-argument constructor binds the provider to the shared PaymentDtoToModelMapper factory;
  // the first such read triggers that holder's initialization.
  public ScoringStatusDtoToModelMapper_Factory() {
    this.paymentMapperProvider = PaymentDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public ScoringStatusDtoToModelMapper get() {
    return new ScoringStatusDtoToModelMapper(paymentMapperProvider.get());
  }
}
