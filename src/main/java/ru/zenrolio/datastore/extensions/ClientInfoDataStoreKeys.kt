/*
 * Empty holder object for keys of the client-info DataStore.
 */
package ru.zenrolio.datastore.extensions

object ClientInfoDataStoreKeys {

}
