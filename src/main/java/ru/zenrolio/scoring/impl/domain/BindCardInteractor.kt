package ru.zenrolio.scoring.impl.domain

import javax.inject.Inject
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.scoring.impl.data.repository.model.BindCardResultModel
import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatus
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringSendModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusPendingModel

/**
 * Internal, so usable only inside this module; Dagger supplies the repository.
 */
internal class BindCardInteractor @Inject constructor(private val repository: BindCardRepository) {

    // отправляем анкету на скоринг: адрес возврата и адрес проверки статуса уходят на сервер
    suspend fun sendScoringData(bindCardConfig: String, getStatusConfig: String): ScoringSendModel =
        repository.scoringSend(bindCardConfig, getStatusConfig)

    suspend fun getBindCardUrl(): BindCardUrlModel = repository.getBindCardUrl()

    // состояние привязки карты: ещё не начата, идёт, завершена или карта не привязана
    suspend fun getBindCardStatus(): BindCardResultModel {
        val model = repository.getBindCardStatus()
        return when (model.status) {
            BindCardStatus.NOT_INITIATED -> BindCardResultModel.FirstRequest
            BindCardStatus.IN_PROCESS -> BindCardResultModel.MiddleRequest
            BindCardStatus.SUCCESS -> BindCardResultModel.LastRequest(model.bindCardData)
            BindCardStatus.ERROR -> BindCardResultModel.CardNotBoundError
        }
    }

    // пока сервер не начал скоринг (not_initiated), статус ещё ожидается
    suspend fun getScoringStatus(): ScoringStatusModel {
        val model = repository.checkScoringStatus()
        return if (model.scoringStatus == ScoringStatus.NOT_INITIATED) ScoringStatusPendingModel(model) else model
    }
}
