/*
 * Contract for loading a ClientInfoModel from a remote source with a suspending call.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo

import ru.zenrolio.data.model.business.ClientInfoModel

interface ClientInfoRemoteStorage {
	suspend fun loadClientInfo(): ClientInfoModel
}
