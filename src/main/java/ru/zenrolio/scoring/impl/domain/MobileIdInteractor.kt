/*
 * Thin pass-through to ScoringRepository for the mobile ID flow: it fetches the OTP model and
 * submits the received code, keeping no state between the calls.
 */
package ru.zenrolio.scoring.impl.domain

import ru.zenrolio.scoring.impl.data.repository.model.MobileIdOtpResponseModel

class MobileIdInteractor internal constructor(private val repository: ScoringRepository) {

    suspend fun getOtpModel(): MobileIdOtpResponseModel = repository.getMobileIdOtp()

    suspend fun submitOtpCode(code: String) = repository.submitMobileId(code)
}
