package ru.zenrolio.scoring.impl.data.repository

import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.retrofit.model.PaymentDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringAdvantagesDto
import ru.zenrolio.scoring.impl.domain.ScoringRepository

/**
 * Most methods discard the remote response. Only getLoginGovService, getMobileIdStatus and
 * startScoring return data.
 */
class ScoringRepositoryImpl(
    private val localStorage: ScoringLocalStorage,
    private val remoteStorage: ScoringRemoteStorage
) : ScoringRepository {

    /**
     * Only saves the skip flag locally, and no remote call is made.
     */
    override suspend fun getScoringStatus() {
        localStorage.saveSkipFlag()
    }

    override suspend fun getScoringAdvantages() {
        // Resets scoring on the server and drops the status that comes back.
        remoteStorage.resetRemoteScoring()
    }

    override suspend fun checkScoringCode(code: String) {
        localStorage.saveScoringMethod(code)
    }

    override suspend fun getLoginGovService(): Map<String, List<ScoringAdvantagesDto>> {
        return remoteStorage.fetchScoringData()
    }

    override suspend fun getMobileIdStatus(): PaymentDto {
        return remoteStorage.fetchScoringPayment()
    }

    override suspend fun submitMobileId(phone: String) {
        remoteStorage.requestMobileIdOtp(phone)
    }

    override suspend fun loadStartPage(url: String) {
        remoteStorage.requestLoginGovService(url)
    }

    override suspend fun startScoring(type: String): Map<String, List<ScoringAdvantagesDto>> {
        return remoteStorage.fetchScoringAdvantages(type)
    }
}
