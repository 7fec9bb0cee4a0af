/*
 * Abstraction for loading one page of an autopayment's history as History models.
 */
package com.garbetix.form.storages.form

import com.garbetix.form.model.History
import io.reactivex.Single

interface AutopaymentHistoryRemoteStorage {
    fun loadAutopaymentHistory(id: String, pageNumber: Int, pageSize: Int): Single<List<History>>
}
