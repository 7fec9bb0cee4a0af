/*
 * Sealed, so a when over the result covers all four cases without an else branch; three cases are
 * singleton objects compared by identity, and only LastRequest carries a BindCardData.
 */
package ru.zenrolio.scoring.impl.data.repository.model

/**
 * One poll of the card binding: not started, in progress, finished with the bind data, or failed.
 */
sealed class BindCardResultModel {
    object FirstRequest : BindCardResultModel()
    object MiddleRequest : BindCardResultModel()
    class LastRequest(val bindCardData: BindCardData) : BindCardResultModel()
    object CardNotBoundError : BindCardResultModel()
}

/**
 * What the server reports about a finished binding; any field may be absent.
 */
class BindCardData(
    val orderId: String?,
    val currencyId: String?,
    val state: String?,
    val transactionId: String?,
)
