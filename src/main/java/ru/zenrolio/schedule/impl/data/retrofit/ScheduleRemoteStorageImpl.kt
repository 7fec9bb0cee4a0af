/*
 * Implements ScheduleRemoteStorage by forwarding each call to ScheduleApi and packing the
 * arguments into the matching request body where an endpoint takes one. Results pass through
 * unchanged, including null. Nothing is caught, so network and HTTP exceptions reach the caller.
 */
package ru.zenrolio.schedule.impl.data.retrofit

import ru.zenrolio.schedule.impl.data.remote.ScheduleRemoteStorage
import ru.zenrolio.schedule.impl.data.retrofit.model.CheckPaymentStatusDto
import ru.zenrolio.schedule.impl.data.retrofit.model.CheckSocialEngineeringOtpBody
import ru.zenrolio.schedule.impl.data.retrofit.model.MakePaymentRequestBody
import ru.zenrolio.schedule.impl.data.retrofit.model.PaymentResultDto
import ru.zenrolio.schedule.impl.data.retrofit.model.RequestSocialEngineeringOtpBody
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringDto
import ru.zenrolio.schedule.impl.data.retrofit.model.SocialEngineeringOtpCountdownDto

class ScheduleRemoteStorageImpl(
    private val api: ScheduleApi,
) : ScheduleRemoteStorage {
    /**
     * scheduleId is sent as schedule_id; for example, (42, "p1") posts
     * {"schedule_id":42,"payment_id":"p1"}.
     */
    override suspend fun makePayment(scheduleId: Long, paymentID: String): PaymentResultDto? =
        api.makePayment(MakePaymentRequestBody(scheduleId = scheduleId, paymentId = paymentID))

    /**
     * The id travels as the payment_id query parameter, not in a body.
     */
    override suspend fun checkPaymentStatus(paymentID: String): CheckPaymentStatusDto? =
        api.getPaymentStatus(paymentId = paymentID)

    override suspend fun fetchSocialEngineering(): SocialEngineeringDto? =
        api.getSocialEngineering()

    /**
     * Unlike makePayment, this call serializes the id as schedule_list_id.
     */
    override suspend fun requestSocialEngineeringOtp(
        scheduleListId: Long,
        paymentId: String
    ): SocialEngineeringOtpCountdownDto? =
        api.requestSocialEngineeringOtp(
            RequestSocialEngineeringOtpBody(
                scheduleListId = scheduleListId,
                paymentId = paymentId,
            )
        )

    /**
     * Returns nothing, so a rejected code or a failed request shows up only as an exception thrown
     * by the API call.
     */
    override suspend fun confirmOtp(code: String, paymentId: String) {
        api.checkSocialEngineeringOtp(
            CheckSocialEngineeringOtpBody(
                code = code,
                paymentId = paymentId,
            )
        )
    }
}
