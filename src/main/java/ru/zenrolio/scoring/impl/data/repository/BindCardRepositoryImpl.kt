/*
 * Serves the card binding step: fetching the bind URL and status, checking the scoring status,
 * submitting scoring data, and keeping one boolean flag in local storage. Nothing here catches, so
 * any exception from a remote call reaches the caller. updateLoadingVisible writes that flag and
 * checkBindCardStatus reads it back without a server call, so the two share that state.
 */
package ru.zenrolio.scoring.impl.data.repository

import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage
import ru.zenrolio.scoring.impl.data.mapper.ScoringSendDtoToModelMapper
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage
import ru.zenrolio.scoring.impl.data.repository.model.ScoringSendModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel
import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatusModel
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.domain.BindCardRepository

/**
 * The bind-card URL and status come mapped from the remote storage. The scoring status and send
 * results go through their mappers.
 */
class BindCardRepositoryImpl(
    private val remoteStorage: ScoringRemoteStorage,
    private val scoringLocalStorage: ScoringLocalStorage,
    private val scoringSendMapper: ScoringSendDtoToModelMapper,
    private val scoringStatusMapper: ScoringStatusDtoToModelMapper
) : BindCardRepository {

    override suspend fun getBindCardUrl(): BindCardUrlModel {
        return remoteStorage.fetchBindCardUrl()
    }

    override suspend fun getBindCardStatus(): BindCardStatusModel {
        return remoteStorage.fetchBindCardStatus()
    }

    override suspend fun checkBindCardStatus(): Boolean {
        return scoringLocalStorage.getFlagSendingMetric()
    }

    override suspend fun updateLoadingVisible(value: Boolean) {
        scoringLocalStorage.setFlagSendingMetric(value)
    }

    /**
     * The status mapper converts the status string and the payment.
     */
    override suspend fun checkScoringStatus(): ScoringStatusModel {
        return scoringStatusMapper.transform(remoteStorage.getScoringStatus())
    }

    /**
     * Both URLs go to the server as given; a null status in the reply becomes isBindRequired false
     * through the mapper.
     */
    override suspend fun scoringSend(backUrl: String, failUrl: String): ScoringSendModel {
        return scoringSendMapper.transform(remoteStorage.sendScoringData(backUrl, failUrl))
    }
}
