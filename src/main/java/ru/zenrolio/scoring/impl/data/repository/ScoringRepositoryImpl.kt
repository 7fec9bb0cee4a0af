/*
 * Forwards the scoring steps of the domain repository: listing advantages, the government service
 * code and login URL, the digital info check, and the mobile ID OTP request and submission. Each
 * method is a single call with no added logic, so results and exceptions reach the caller
 * unchanged.
 */
package ru.zenrolio.scoring.impl.data.repository

import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.repository.model.MobileIdOtpResponseModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringAdvantagesModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel
import ru.zenrolio.scoring.impl.domain.ScoringRepository

/**
 * Server calls go to the remote storage; the chosen method and the skip flag are kept locally.
 */
class ScoringRepositoryImpl(
    private val localStorage: ScoringLocalStorage,
    private val remoteStorage: ScoringRemoteStorage
) : ScoringRepository {

    override suspend fun getScoringAdvantages(): List<ScoringAdvantagesModel> =
        remoteStorage.fetchScoringAdvantages()

    /**
     * The code is sent through the government service login request; nothing is returned, so
     * success means the call did not throw.
     */
    override suspend fun checkScoringCode(code: String) {
        remoteStorage.requestLoginGovService(code)
    }

    override suspend fun checkDigitalInfo() {
        remoteStorage.checkDigitalInfo()
    }

    override suspend fun getLoginGovService(backUrl: String): ScoringLoginGovServiceModel =
        remoteStorage.fetchLoginGovService(backUrl)

    override suspend fun getMobileIdOtp(): MobileIdOtpResponseModel =
        remoteStorage.requestMobileIdOtp()

    /**
     * The OTP code goes to the server as entered; no result comes back.
     */
    override suspend fun submitMobileId(code: String) {
        remoteStorage.checkMobileIdOtp(code)
    }

    override suspend fun saveScoringMethod(method: String) {
        localStorage.saveScoringMethod(method)
    }

    override suspend fun saveSkipFlag() {
        localStorage.saveSkipFlag()
    }
}
