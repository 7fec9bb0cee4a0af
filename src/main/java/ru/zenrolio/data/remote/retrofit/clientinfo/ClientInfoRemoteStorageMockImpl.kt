/*
 * Serves client info from a bundled raw resource instead of the network. It parses the resource as
 * a ClientInfoResponseDto and then maps it with the same mapper as the network implementation.
 */
package ru.zenrolio.data.remote.retrofit.clientinfo

import ru.zenrolio.data.mapper.ClientInfoDtoToModelMapper
import ru.zenrolio.data.model.business.ClientInfoModel
import ru.zenrolio.data.model.dto.ClientInfoResponseDto
import ru.zenrolio.raw.RawResourceProvider

class ClientInfoRemoteStorageMockImpl(
	private val resourceProvider: RawResourceProvider,
	private val mapper: ClientInfoDtoToModelMapper,
) : ClientInfoRemoteStorage {

	override suspend fun loadClientInfo(): ClientInfoModel {
		return resourceProvider.loadResource<ClientInfoResponseDto>(R.raw.version_3_20_0)
			.let(mapper::toModel)
	}
}
