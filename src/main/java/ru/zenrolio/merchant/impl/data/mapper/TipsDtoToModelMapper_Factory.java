/*
 * Dagger factory that builds a TipsDtoToModelMapper from a DescriptionDtoToModel it obtains
 * through a shared provider, with no constructor arguments of its own.
 */
package ru.zenrolio.merchant.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TipsDtoToModelMapper_Factory implements Factory<TipsDtoToModelMapper> {
  public final Provider<DescriptionDtoToModel> descriptionModelProvider;

  public TipsDtoToModelMapper_Factory() {
    // Uses the single shared DescriptionDtoToModel_Factory instance from its InstanceHolder, so
    // every TipsDtoToModelMapper_Factory reads from the same provider object.
    this.descriptionModelProvider = DescriptionDtoToModel_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public TipsDtoToModelMapper get() {
    // Builds a new mapper on each call; this class does not cache the result.
    return new TipsDtoToModelMapper(descriptionModelProvider.get());
  }
}
