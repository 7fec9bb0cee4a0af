/*
 * Maps a session DTO to the public session model by passing its user DTO to the injected user
 * mapper; a missing user gives a null user.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.payments.api.model.business.SessionModel
import ru.zenrolio.payments.impl.model.dto.SessionDto

internal class SessionDtoToModelMapper(
    private val userMapper: UserDtoToModelMapper
) : BaseMapper<SessionDto, SessionModel> {

    override fun transform(from: SessionDto): SessionModel {
        return SessionModel(
            user = from.user?.let { userMapper.transform(it) }
        )
    }

}
