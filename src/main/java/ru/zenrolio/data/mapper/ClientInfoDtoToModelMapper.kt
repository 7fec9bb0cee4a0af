/*
 * Builds the client info model from its response body. The token is copied over, and the raw info
 * object is flattened by ChatInfoParser.
 */
package ru.zenrolio.data.mapper

import ru.zenrolio.data.model.business.ClientInfoModel
import ru.zenrolio.data.model.dto.ClientInfoResponseDto
import ru.zenrolio.mapper.core.BaseMapper

class ClientInfoDtoToModelMapper : BaseMapper<ClientInfoResponseDto, ClientInfoModel> {

    /**
     * Being internal, this conversion can also be called without going through transform.
     */
    internal fun toModel(from: ClientInfoResponseDto): ClientInfoModel {
        return ClientInfoModel(
            token = from.token,
            info = ChatInfoParser.toStringMap(from.info)
        )
    }

    override fun transform(from: ClientInfoResponseDto): ClientInfoModel {
        return toModel(from)
    }
}
