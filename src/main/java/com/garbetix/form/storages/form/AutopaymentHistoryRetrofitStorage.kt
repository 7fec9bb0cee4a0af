/*
 * Loads autopayment history through the Retrofit API and maps each HistoryDto to a History on the
 * given scheduler. Nested state and currency info are converted by their own dtoToModel overloads.
 * Records missing a required field become null and are dropped, so a page may hold fewer than
 * pageSize entries.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.model.History
import io.reactivex.Scheduler
import io.reactivex.Single
import java.time.OffsetDateTime

class AutopaymentHistoryRetrofitStorage(
    private val api: AutopaymentHistoryApi,
    private val scheduler: Scheduler
) : AutopaymentHistoryRemoteStorage {

    override fun loadAutopaymentHistory(id: String, pageNumber: Int, pageSize: Int): Single<List<History>> {
        return api.loadAutopaymentHistory(id, pageNumber, pageSize)
            .map { list -> list.mapNotNull { dtoToModel(it) } }
            .subscribeOn(scheduler)
    }

    /**
     * A null code or symbol becomes an empty string rather than dropping the record.
     */
    private fun dtoToModel(dto: HistoryDto.CurrencyInfoDto): History.CurrencyInfo = History.CurrencyInfo(
        code = dto.code ?: "",
        symbol = dto.symbol ?: ""
    )

    /**
     * Any state other than SUCCESS, including null, maps to ERROR.
     */
    private fun dtoToModel(dto: HistoryDto.StateDto?): History.State = when (dto) {
        HistoryDto.StateDto.SUCCESS -> History.State.SUCCESS
        else -> History.State.ERROR
    }

    /**
     * Each `?: return null` leaves the whole function, so one missing field discards the record.
     * Only imageUrl may stay null. A null date drops the record before toOffsetDateTime runs, so
     * only an unparsable string yields OffsetDateTime.MAX.
     */
    private fun dtoToModel(dto: HistoryDto): History? {
        return History(
        operationId = dto.operationId ?: return null,
        operationDateTime = dto.operationDateTime?.let { toOffsetDateTime(it) } ?: return null,
        state = dtoToModel(dto.state),
        amount = dto.amount ?: return null,
        currency = dto.currency ?: return null,
        currencyInfo = dto.currencyInfo?.let { dtoToModel(it) } ?: return null,
        imageUrl = dto.imageUrl,
        imageName = dto.imageName ?: return null
        )
    }

    // Unparsable or missing dates fall back to OffsetDateTime.MAX
    private fun toOffsetDateTime(dateTime: String?): OffsetDateTime {
        return dateTime?.let {
            try {
                OffsetDateTime.parse(it)
            } catch (e: Exception) {
                null
            }
        } ?: OffsetDateTime.MAX
    }
}
