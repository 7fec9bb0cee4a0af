/*
 * Builds an AuthResultModel from an AuthResultDto. authenticated becomes authorized, and the
 * nested user is mapped by the injected UserDtoToModelMapper.
 */
package ru.zenrolio.auth.impl.data.mapper

import ru.zenrolio.auth.impl.data.retrofit.model.AuthResultDto
import ru.zenrolio.auth.impl.domain.model.AuthResultModel
import ru.zenrolio.mapper.core.BaseMapper

class AuthResultDtoToModelMapper(
    private val userDtoToModelMapper: UserDtoToModelMapper
) : BaseMapper<AuthResultDto, AuthResultModel> {
    override fun transform(from: AuthResultDto): AuthResultModel = AuthResultModel(
        authorized = from.authenticated,
        user = userDtoToModelMapper.transform(from.user)
    )
}
