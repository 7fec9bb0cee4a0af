/*
 * Loads client info from the threads-token endpoint and maps the DTO into a ClientInfoModel;
 * errors from the call reach the caller unchanged.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo

import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper
import ru.zenrolio.data.model.business.ClientInfoModel

class ClientInfoRemoteStorageImpl(
	private val api: ClientInfoApi,
	private val mapper: ClientInfoDtoToModelMapper,
) : ClientInfoRemoteStorage {

	override suspend fun loadClientInfo(): ClientInfoModel {
		return api.fetchThreadsToken().let(mapper::toModel)
	}
}
