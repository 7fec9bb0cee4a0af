/*
 * History storage that loads nothing: every request, whatever the id or page, yields a Single that
 * fails with NotImplementedError.
 */
package com.garbetix.form

import com.garbetix.form.storages.form.AutopaymentHistoryRemoteStorage
import com.garbetix.form.model.History
import io.reactivex.Single

class StubAutopaymentHistoryStorage : AutopaymentHistoryRemoteStorage {
    override fun loadAutopaymentHistory(
        id: String,
        pageNumber: Int,
        pageSize: Int
    ) = Single.error<List<History>>(NotImplementedError())
}
