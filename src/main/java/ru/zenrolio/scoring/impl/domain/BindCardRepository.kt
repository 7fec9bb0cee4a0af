package ru.zenrolio.scoring.impl.domain

/**
 * Every call suspends, so callers need a coroutine; results come wrapped in Fast*Result types.
 */
interface BindCardRepository {

    // запрашиваем на сервере состояние процесса привязки карт
    suspend fun getBindCardStatus(): FastListResult<BindCardStatusModel>

    // запрашиваем на сервере адрес, на который нужно перейти,
    // чтобы отрендерить веб-страницу с привязкой карты
    suspend fun getBindCardUrl(): FastResult<BindCardUrlModel>

    // привязываем карту
    suspend fun bindCard(amount: String, purpose: String): FastStringResult

    /**
     * Returns the same list result type as getBindCardStatus.
     */
    suspend fun checkBindCardStatus(): FastListResult<BindCardStatusModel>

    suspend fun updateLoadingVisible(hidden: Boolean): FastStringResult

    suspend fun refreshBindCard(): FastStringResult
}
