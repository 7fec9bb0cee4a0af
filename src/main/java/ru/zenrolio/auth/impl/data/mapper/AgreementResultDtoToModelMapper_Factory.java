/*
 * Supplies AgreementResultDtoToModelMapper to the injection graph. The mapper takes no
 * dependencies, so one stateless factory instance is shared, yet each get() still builds a fresh
 * mapper.
 */
package ru.zenrolio.auth.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementResultDtoToModelMapper_Factory implements Factory<AgreementResultDtoToModelMapper> {
  private static final AgreementResultDtoToModelMapper_Factory INSTANCE = new AgreementResultDtoToModelMapper_Factory();

  public static AgreementResultDtoToModelMapper_Factory create() {
    return INSTANCE;
  }

  @Override
  public AgreementResultDtoToModelMapper get() {
    return new AgreementResultDtoToModelMapper();
  }
}
