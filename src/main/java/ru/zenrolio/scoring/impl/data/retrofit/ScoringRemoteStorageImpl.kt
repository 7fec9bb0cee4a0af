/*
 * Backs the scoring remote storage with ScoringApi: each method makes exactly one suspend API call
 * and then returns its result as-is, wraps a single response field in a model, maps it through an
 * injected mapper, or drops it. The methods share no mutable state and need no call order. Nothing
 * is caught here, so any exception from the API reaches the caller unchanged.
 */
package ru.zenrolio.scoring.impl.data.retrofit

import ru.zenrolio.scoring.impl.data.mapper.BindCardStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.BindCardUrlDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.MobileIdDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringAdvantagesDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringLoginGovServiceDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardSendRequestBody
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringCodeRequestBody
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringGovServiceRequest
import ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id.MobileIdCheckOtpRequestBody

class ScoringRemoteStorageImpl(
    private val api: ScoringApi,
    private val bindCardUrlMapper: BindCardUrlDtoToModelMapper,
    private val bindCardStatusMapper: BindCardStatusDtoToModelMapper,
    // Injected but not used by this storage
    paymentMapper: ScoringStatusDtoToModelMapper,
    private val advantagesMapper: ScoringAdvantagesDtoToModelMapper,
    private val loginGovServiceMapper: ScoringLoginGovServiceDtoToModelMapper,
    private val mobileIdMapper: MobileIdDtoToModelMapper,
) : ScoringRemoteStorage {
    /**
     * Only bindUrl is taken from the response, and the model is built directly rather than through
     * a mapper.
     */
    override suspend fun fetchBindCardUrl(): BindCardUrlModel {
        val response = api.bindCard()
        return BindCardUrlModel(response.bindUrl)
    }

    /**
     * The response is discarded, so callers learn only whether the call completed or threw.
     */
    override suspend fun checkDigitalInfo() {
        api.getDigitalInfo()
    }

    /**
     * The return type is inferred from ScoringApi.getScoringStatus, since no mapping is applied.
     */
    override suspend fun getScoringStatus() = api.getScoringStatus()

    override suspend fun requestMobileIdOtp() =
        mobileIdMapper.transform(api.requestMobileIdOtp())

    override suspend fun fetchBindCardStatus() =
        bindCardStatusMapper.transform(api.getBindCardStatus())

    /**
     * The code is wrapped into the request body as given, with no check, so an empty string is
     * sent too.
     */
    override suspend fun checkMobileIdOtp(code: String) {
        api.checkMobileIdOtp(MobileIdCheckOtpRequestBody(code))
    }

    /**
     * The response is ignored; only success or an exception is visible to the caller.
     */
    override suspend fun requestLoginGovService(code: String) {
        api.sendDigitalCode(ScoringCodeRequestBody(code))
    }

    /**
     * backUrl and failUrl go into the request body in that order. The API result is returned unmapped.
     */
    override suspend fun sendScoringData(backUrl: String, failUrl: String) =
        api.sendScoring(BindCardSendRequestBody(backUrl, failUrl))

    /**
     * backUrl is wrapped in the request, and only digitalUrl is kept from the response.
     */
    override suspend fun fetchLoginGovService(backUrl: String): ScoringLoginGovServiceModel {
        val response = api.requestGovServiceLogin(ScoringGovServiceRequest(backUrl))
        return ScoringLoginGovServiceModel(response.digitalUrl)
    }

    /**
     * The whole response goes through the advantages mapper's mapAll in a single call.
     */
    override suspend fun fetchScoringAdvantages() =
        advantagesMapper.mapAll(api.getScoringAdvantages())
}
