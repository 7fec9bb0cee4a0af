/*
 * Implements ScoringRemoteStorage without any network access. Each method reads a fixed raw
 * resource through RawResourceProvider and may pass it to its matching mapper, or it only suspends
 * for a fixed time. Codes and URLs passed in are never read, so results depend only on the bundled
 * resources. The methods keep no state of their own and can be called in any order. Some of them
 * wait 1000 or 1500 ms, while every fetch method returns without waiting.
 */
package ru.zenrolio.scoring.impl.data.retrofit

import kotlinx.coroutines.delay
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.scoring.impl.R
import ru.zenrolio.scoring.impl.data.mapper.BindCardStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.BindCardUrlDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.MobileIdDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringAdvantagesDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringLoginGovServiceDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringLoginGovServiceModel
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardStatusResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardUrlResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringAdvantagesDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringLoginGovServiceDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringSendResponseDto
import ru.zenrolio.scoring.impl.data.retrofit.model.ScoringStatusDto
import ru.zenrolio.scoring.impl.data.retrofit.model.mobile_id.MobileIdOtpResponseDto

// Serves canned responses from raw resources, with artificial delays in place of network calls.
class ScoringRemoteStorageMockImpl(
    private val resourceProvider: RawResourceProvider,
    private val bindCardUrlMapper: BindCardUrlDtoToModelMapper,
    private val bindCardStatusMapper: BindCardStatusDtoToModelMapper,
    scoringStatusMapper: ScoringStatusDtoToModelMapper,
    private val scoringAdvantagesMapper: ScoringAdvantagesDtoToModelMapper,
    private val scoringLoginGovServiceMapper: ScoringLoginGovServiceDtoToModelMapper,
    private val mobileIdMapper: MobileIdDtoToModelMapper,

    ) : ScoringRemoteStorage {

    /**
     * Returns at once, with no delay. The explicit type argument tells loadResource which DTO to
     * read bind_card_url_response_dto as before mapping.
     */
    override suspend fun fetchBindCardUrl(): BindCardUrlModel {
        return bindCardUrlMapper.transform(
            resourceProvider.loadResource<BindCardUrlResponseDto>(R.raw.bind_card_url_response_dto)
        )
    }

    /**
     * Only waits 1000 ms: the digital info is always complete.
     */
    override suspend fun checkDigitalInfo() {
        delay(1000)
    }

    /**
     * Returns the loaded DTO unmapped. The declared return type fixes the type that loadResource
     * reads.
     */
    override suspend fun getScoringStatus(): ScoringStatusDto {
        delay(1500)
        return resourceProvider.loadResource(R.raw.scoring_status_dto)
    }

    /**
     * run lets the expression body wait first and then yield the mapped OTP response, so the
     * return type is inferred from transform.
     */
    override suspend fun requestMobileIdOtp() = run {
        delay(1000)
        mobileIdMapper.transform(
            resourceProvider.loadResource<MobileIdOtpResponseDto>(R.raw.mobile_id_otp_response_dto),
        )
    }

    /**
     * Maps the bundled status response straight away, with no delay.
     */
    override suspend fun fetchBindCardStatus() =
        bindCardStatusMapper.transform(
            resourceProvider.loadResource<BindCardStatusResponseDto>(R.raw.bind_card_status_response_dto)
        )

    /**
     * The code is ignored. The call only waits 1500 ms and returns nothing.
     */
    override suspend fun checkMobileIdOtp(
        code: String
    ) {
        delay(1500)
    }
    /**
     * The code is ignored. The call only waits 1000 ms and returns nothing.
     */
    override suspend fun requestLoginGovService(
        code: String
    ) {
        delay(1000)
    }

    /**
     * Both URLs are ignored. After 1500 ms, every call returns the same
     * bind_card_send_response_dto, unmapped.
     */
    override suspend fun sendScoringData(
        backUrl: String, failUrl: String
    ): ScoringSendResponseDto {
        delay(1500)
        return resourceProvider.loadResource(R.raw.bind_card_send_response_dto)
    }

    /**
     * backUrl is ignored, so every call returns the same mapped digital URL.
     */
    override suspend fun fetchLoginGovService(
        backUrl: String
    ): ScoringLoginGovServiceModel {
        return scoringLoginGovServiceMapper.transform(
            resourceProvider.loadResource<ScoringLoginGovServiceDto>(R.raw.scoring_login_gov_service_dto)
        )
    }

    /**
     * Reads the whole list resource and maps every element with mapAll, without delay.
     */
    override suspend fun fetchScoringAdvantages() =
        scoringAdvantagesMapper.mapAll(
            resourceProvider.loadResourceList<ScoringAdvantagesDto>(R.raw.scoring_advantages_dto_list)
        )
}
