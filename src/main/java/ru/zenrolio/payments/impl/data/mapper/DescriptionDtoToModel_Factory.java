/*
 * Dagger factory for the dependency-free DescriptionDtoToModel, returning a new mapper from each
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
public final class DescriptionDtoToModel_Factory implements Factory<DescriptionDtoToModel> {
  @Override
  public DescriptionDtoToModel get() {
    return new DescriptionDtoToModel();
  }

  // Holds one shared factory instance, created when this holder class is first accessed and reused
  // by TipsDtoToModelMapper_Factory.
  public static final class InstanceHolder {
    public static final DescriptionDtoToModel_Factory INSTANCE = new DescriptionDtoToModel_Factory();
  }
}
