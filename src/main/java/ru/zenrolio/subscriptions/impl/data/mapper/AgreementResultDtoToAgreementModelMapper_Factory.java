/*
 * Supplies AgreementResultDtoToAgreementModelMapper instances to Dagger: get() builds a new mapper
 * on each call, and create() returns one shared factory.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementResultDtoToAgreementModelMapper_Factory implements Factory<AgreementResultDtoToAgreementModelMapper> {
  @Override
  public AgreementResultDtoToAgreementModelMapper get() {
    return new AgreementResultDtoToAgreementModelMapper();
  }

  public static AgreementResultDtoToAgreementModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first touched, so every create() call returns this same
     * object.
     */
    public static final AgreementResultDtoToAgreementModelMapper_Factory INSTANCE = new AgreementResultDtoToAgreementModelMapper_Factory();
  }
}
