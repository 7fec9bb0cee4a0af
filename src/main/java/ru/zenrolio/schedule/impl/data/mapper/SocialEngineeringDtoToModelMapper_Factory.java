/*
 * Builds SocialEngineeringDtoToModelMapper, which needs a SocialEngineeringFlagDtoToModelMapper;
 * each get() asks the flag factory for a fresh flag mapper and passes it in.
 */
package ru.zenrolio.schedule.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialEngineeringDtoToModelMapper_Factory implements Factory<SocialEngineeringDtoToModelMapper> {
  public final Provider<SocialEngineeringFlagDtoToModelMapper> flagMapperProvider;

  /**
   * The flag mapper source is fixed to the shared SocialEngineeringFlagDtoToModelMapper_Factory
   * instance instead of being passed in by the caller.
   */
  public SocialEngineeringDtoToModelMapper_Factory() {
    this.flagMapperProvider = SocialEngineeringFlagDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public SocialEngineeringDtoToModelMapper get() {
    return new SocialEngineeringDtoToModelMapper(flagMapperProvider.get());
  }
}
