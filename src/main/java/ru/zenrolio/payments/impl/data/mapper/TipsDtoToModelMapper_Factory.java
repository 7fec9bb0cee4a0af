/*
 * Dagger factory that builds a TipsDtoToModelMapper, wiring in a DescriptionDtoToModel obtained
 * from the shared DescriptionDtoToModel_Factory instance on each get().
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
public final class TipsDtoToModelMapper_Factory implements Factory<TipsDtoToModelMapper> {
  public final Provider<DescriptionDtoToModel> descriptionDtoToModelProvider;

  // Takes no arguments because its only dependency comes from the shared holder instance, not from
  // the caller.
  public TipsDtoToModelMapper_Factory() {
    this.descriptionDtoToModelProvider = DescriptionDtoToModel_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public TipsDtoToModelMapper get() {
    return new TipsDtoToModelMapper(descriptionDtoToModelProvider.get());
  }
}
