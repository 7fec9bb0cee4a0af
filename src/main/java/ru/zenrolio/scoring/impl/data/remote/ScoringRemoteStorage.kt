package ru.zenrolio.scoring.impl.data.remote

import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardStatusResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardUrlResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.PaymentDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringAdvantagesDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringLoginGovServiceDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringSendResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringStatusDto
import ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id.MobileIdOtpResponseDto

/**
 * These are raw server calls that return DTOs, and callers map them to models. Every method
 * suspends, so each must be called from a coroutine.
 */
interface ScoringRemoteStorage {
    suspend fun fetchBindCardUrl(): BindCardUrlResponseDto
    suspend fun resetRemoteScoring(): ScoringStatusDto
    suspend fun getScoringStatus(): ScoringStatusDto
    /**
     * Results are keyed by string. fetchScoringAdvantages returns the same map shape but takes a
     * type argument.
     */
    suspend fun fetchScoringData(): Map<String, List<ScoringAdvantagesDto>>
    suspend fun fetchBindCardStatus(): BindCardStatusResponseDto
    suspend fun requestMobileIdOtp(phone: String): MobileIdOtpResponseDto
    suspend fun requestLoginGovService(url: String): ScoringLoginGovServiceDto
    suspend fun sendScoringData(scoringType: String, data: String): ScoringSendResponseDto
    suspend fun fetchScoringAdvantages(type: String): Map<String, List<ScoringAdvantagesDto>>
    suspend fun fetchScoringPayment(): PaymentDto
}
