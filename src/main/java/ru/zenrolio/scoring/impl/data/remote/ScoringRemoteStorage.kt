package ru.zenrolio.scoring.impl.data.remote

import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatusModel
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.data.repository.model.MobileIdOtpResponseModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringAdvantagesModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringSendResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringStatusDto

/**
 * Server calls; the storages map most answers to models, the scoring status and send answers
 * stay DTOs for the repository's mappers. Every method suspends, so each must be called from a coroutine.
 */
interface ScoringRemoteStorage {
    suspend fun fetchBindCardUrl(): BindCardUrlModel
    suspend fun checkDigitalInfo()
    suspend fun getScoringStatus(): ScoringStatusDto
    suspend fun fetchBindCardStatus(): BindCardStatusModel
    suspend fun requestMobileIdOtp(): MobileIdOtpResponseModel
    suspend fun checkMobileIdOtp(code: String)
    suspend fun requestLoginGovService(code: String)
    suspend fun sendScoringData(backUrl: String, failUrl: String): ScoringSendResponseDto
    suspend fun fetchLoginGovService(backUrl: String): ScoringLoginGovServiceModel
    suspend fun fetchScoringAdvantages(): List<ScoringAdvantagesModel>
}
