/*
 * Dagger factory for the argument-free PaymentDtoToModelMapper, building a fresh mapper on each
 * get() call.
 */
package ru.zenrolio.payments.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDtoToModelMapper_Factory implements Factory<PaymentDtoToModelMapper> {
  @Override
  public PaymentDtoToModelMapper get() {
    return new PaymentDtoToModelMapper();
  }

  // Shared factory instance that UserDtoToModelMapper_Factory uses as its payment mapper provider,
  // initialized when this holder is first accessed.
  public static final class InstanceHolder {
    public static final PaymentDtoToModelMapper_Factory INSTANCE = new PaymentDtoToModelMapper_Factory();
  }
}
