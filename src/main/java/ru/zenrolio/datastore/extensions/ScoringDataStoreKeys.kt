/*
 * Empty holder object for keys of the scoring DataStore.
 */
package ru.zenrolio.datastore.extensions

object ScoringDataStoreKeys {
}
