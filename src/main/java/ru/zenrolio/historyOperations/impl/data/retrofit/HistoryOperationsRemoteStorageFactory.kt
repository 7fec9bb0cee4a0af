/*
 * Only carries a BaseUrl and declares no methods or logic.
 */
package ru.zenrolio.historyOperations.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

class HistoryOperationsRemoteStorageFactory(
    val baseUrl: BaseUrl
)
