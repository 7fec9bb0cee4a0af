/*
 * Adapts ScheduleRemoteStorage to the domain's ScheduleRepository. Each call forwards its
 * arguments unchanged to the storage, requires a non-null DTO and hands it to the matching
 * mapper's transform. One mapper is injected per DTO type, so a change in a DTO's shape is
 * absorbed in its mapper. confirmOtp has no body to map and passes straight through.
 */
package ru.zenrolio.schedule.impl.data.repository

import ru.zenrolio.schedule.impl.data.mapper.CheckPaymentStatusDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.PaymentResultDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringDtoToModelMapper
import ru.zenrolio.schedule.impl.data.mapper.SocialEngineeringOtpCountdownDtoToModelMapper
import ru.zenrolio.schedule.impl.data.remote.ScheduleRemoteStorage
import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel
import ru.zenrolio.schedule.impl.data.repository.model.PaymentResultModel
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringModel
import ru.zenrolio.schedule.impl.data.repository.model.SocialEngineeringOtpCountdownModel
import ru.zenrolio.schedule.impl.domain.ScheduleRepository

/**
 * Maps every DTO to its model; an empty answer body fails with an IllegalStateException.
 */
internal class ScheduleRepositoryImpl(
    private val remoteStorage: ScheduleRemoteStorage,
    private val paymentResultMapper: PaymentResultDtoToModelMapper,
    private val checkPaymentStatusMapper: CheckPaymentStatusDtoToModelMapper,
    private val socialEngineeringMapper: SocialEngineeringDtoToModelMapper,
    private val socialEngineeringOtpCountdownMapper: SocialEngineeringOtpCountdownDtoToModelMapper,
) : ScheduleRepository {

    /**
     * The null check runs before the mapper, so transform never receives null; scheduleId and
     * paymentId pass through in the same order.
     */
    override suspend fun makePayment(scheduleId: Long, paymentId: String): PaymentResultModel =
        paymentResultMapper.transform(checkNotNull(remoteStorage.makePayment(scheduleId, paymentId)))

    override suspend fun checkPaymentStatus(paymentId: String): CheckPaymentStatusModel =
        checkPaymentStatusMapper.transform(checkNotNull(remoteStorage.checkPaymentStatus(paymentId)))

    override suspend fun getSocialEngineering(): SocialEngineeringModel =
        socialEngineeringMapper.transform(checkNotNull(remoteStorage.fetchSocialEngineering()))

    /**
     * The domain's requestOtp maps onto requestSocialEngineeringOtp with the same scheduleListId
     * and paymentId.
     */
    override suspend fun requestOtp(scheduleListId: Long, paymentId: String): SocialEngineeringOtpCountdownModel =
        socialEngineeringOtpCountdownMapper.transform(
            checkNotNull(remoteStorage.requestSocialEngineeringOtp(scheduleListId, paymentId))
        )

    /**
     * Nothing is checked or mapped here; any exception from the storage reaches the caller as is.
     */
    override suspend fun confirmOtp(code: String, paymentId: String) {
        remoteStorage.confirmOtp(code, paymentId)
    }
}
