/*
 * Builds ScheduleRepositoryImpl for Dagger from five providers: the remote storage and four
 * DTO-to-model mappers for payment results, payment status checks, social engineering data and OTP
 * countdowns. The component in this document passes its cached remote storage provider and the
 * mapper factories into the constructor, then wraps this factory in DoubleCheck, so get() normally
 * runs once per component.
 */
package ru.zenrolio.schedule.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.schedule.impl.data.mapper.CheckPaymentStatusDtoToModelMapper;
import ru.zenrolio.schedule.impl.data.mapper.CheckPaymentStatusDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.mapper.PaymentResultDtoToModelMapper;
import ru.zenrolio.schedule.impl.data.mapper.PaymentResultDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringDtoToModelMapper;
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringOtpCountdownDtoToModelMapper;
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringOtpCountdownDtoToModelMapper_Factory;
import ru.zenrolio.schedule.impl.data.remote.ScheduleRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleRepositoryImpl_Factory implements Factory<ScheduleRepositoryImpl> {
  /**
   * The provider fields are read only inside get(); the constructor just stores them, so nothing
   * is resolved while the factory is being built.
   */
  public final Provider<ScheduleRemoteStorage> remoteStorageProvider;

  public final Provider<PaymentResultDtoToModelMapper> paymentResultMapperProvider;

  public final Provider<CheckPaymentStatusDtoToModelMapper> checkPaymentStatusMapperProvider;

  public final Provider<SocialEngineeringDtoToModelMapper> socialEngineeringMapperProvider;

  public final Provider<SocialEngineeringOtpCountdownDtoToModelMapper> socialEngineeringOtpCountdownMapperProvider;

  /**
   * Parameter types are narrower than the fields: three mapper arguments are their concrete
   * _Factory classes, while the remote storage and social engineering mapper arrive as raw
   * dagger.internal.Provider.
   */
  public ScheduleRepositoryImpl_Factory(dagger.internal.Provider remoteStorageProvider,
      PaymentResultDtoToModelMapper_Factory paymentResultMapperProvider,
      CheckPaymentStatusDtoToModelMapper_Factory checkPaymentStatusMapperProvider,
      dagger.internal.Provider socialEngineeringMapperProvider,
      SocialEngineeringOtpCountdownDtoToModelMapper_Factory socialEngineeringOtpCountdownMapperProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.paymentResultMapperProvider = paymentResultMapperProvider;
    this.checkPaymentStatusMapperProvider = checkPaymentStatusMapperProvider;
    this.socialEngineeringMapperProvider = socialEngineeringMapperProvider;
    this.socialEngineeringOtpCountdownMapperProvider = socialEngineeringOtpCountdownMapperProvider;
  }

  @Override
  public ScheduleRepositoryImpl get() {
    // Every call makes a new repository and asks each provider again, in constructor-argument
    // order; caching is left to the caller, as the component's DoubleCheck wrapper does.
    return new ScheduleRepositoryImpl(remoteStorageProvider.get(), paymentResultMapperProvider.get(), checkPaymentStatusMapperProvider.get(), socialEngineeringMapperProvider.get(), socialEngineeringOtpCountdownMapperProvider.get());
  }
}
