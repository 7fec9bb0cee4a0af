package ru.zenrolio.scoring.impl.domain

/**
 * Every operation suspends; data calls return FastResult of a model, while commands such as
 * checkScoringCode, submitMobileId and startScoring return FastStringResult.
 */
interface ScoringRepository {

    // запрашиваем на сервере текущий статус сценария "скоринга"
    suspend fun getScoringStatus(): FastResult<ScoringStatusModel>

    // запрашиваем на сервере адрес, на который нужно перейти,
    // чтобы отрендерить веб-страницу со списком способов скоринга
    suspend fun getScoringAdvantages(): FastResult<ScoringAdvantagesModel>

    // функция для проверки кода
    suspend fun checkScoringCode(code: String): FastStringResult

    // запрашиваем на сервере адрес, на который нужно перейти,
    // чтобы отрендерить веб-страницу с авторизацией через госуслуги
    suspend fun getLoginGovService(): FastResult<GCLoginGovModel>

    // функция для получения статуса сценария "mobil_ID"
    suspend fun getMobileIdStatus(): FastResult<MobileIdStatusModel>

    // функция для передачи на сервер кода,
    // присланого системой mobile ID
    suspend fun submitMobileId(code: String): FastStringResult

    // получаем на сервере адрес, на который нужно перейти,
    // чтобы отрендерить веб-страницу для начала процесса верификации
    suspend fun loadStartPage(substr: String): FastResult<ScoringStartPageModel>

    // функция для перехода скоринга на следующий шаг
    suspend fun startScoring(step: String): FastStringResult
}
