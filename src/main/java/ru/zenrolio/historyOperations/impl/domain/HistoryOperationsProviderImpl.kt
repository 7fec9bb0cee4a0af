/*
 * Implements the public HistoryOperationsProvider API with an empty class body.
 */
package ru.zenrolio.historyOperations.impl.domain

import ru.zenrolio.historyOperations.api.HistoryOperationsProvider

class HistoryOperationsProviderImpl : HistoryOperationsProvider {

}
