package ru.zenrolio.scoring.impl.domain

import ru.zenrolio.scoring.impl.data.repository.model.BindCardStatusModel
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringSendModel
import ru.zenrolio.scoring.impl.data.repository.model.ScoringStatusModel

/**
 * Every call suspends, so callers need a coroutine; a failed request throws.
 */
interface BindCardRepository {

    // запрашиваем на сервере состояние процесса привязки карт
    suspend fun getBindCardStatus(): BindCardStatusModel

    // запрашиваем на сервере адрес, на который нужно перейти,
    // чтобы отрендерить веб-страницу с привязкой карты
    suspend fun getBindCardUrl(): BindCardUrlModel

    /**
     * Reads the local sending-metric flag that updateLoadingVisible writes.
     */
    suspend fun checkBindCardStatus(): Boolean

    suspend fun updateLoadingVisible(value: Boolean)

    // запрашиваем на сервере статус скоринга
    suspend fun checkScoringStatus(): ScoringStatusModel

    // отправляем анкету на скоринг
    suspend fun scoringSend(backUrl: String, failUrl: String): ScoringSendModel
}
