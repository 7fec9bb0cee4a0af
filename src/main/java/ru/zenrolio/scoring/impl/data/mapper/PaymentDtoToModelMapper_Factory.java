/*
 * Dagger factory for PaymentDtoToModelMapper that offers no create(). Its shared INSTANCE is read
 * directly by ScoringStatusDtoToModelMapper_Factory, which calls get() to obtain a new payment
 * mapper for each status mapper it builds.
 */
package ru.zenrolio.scoring.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class PaymentDtoToModelMapper_Factory implements Factory<PaymentDtoToModelMapper> {
  @Override
  public PaymentDtoToModelMapper get() {
    return new PaymentDtoToModelMapper();
  }

  public static final class InstanceHolder {
    public static final PaymentDtoToModelMapper_Factory INSTANCE = new PaymentDtoToModelMapper_Factory();
  }
}
