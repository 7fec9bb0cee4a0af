/*
 * Maps a UserDto to a UserModel. The type string is matched against each AccountType's
 * getTypeName, falling back to UNKNOWN when none matches. The scoring status goes through
 * ScoringStatus.fromStringValue. A present payment is mapped by PaymentDtoToModelMapper, and a
 * missing one stays null.
 */
package ru.zenrolio.auth.impl.data.mapper

import ru.zenrolio.auth.impl.data.retrofit.model.UserDto
import ru.zenrolio.auth.impl.domain.model.AccountType
import ru.zenrolio.auth.impl.domain.model.UserModel
import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.model.core.ScoringStatus

class UserDtoToModelMapper(private val paymentDtoToModelMapper: PaymentDtoToModelMapper) :
    BaseMapper<UserDto, UserModel> {

    /**
     * If several AccountType entries share a type name, firstOrNull picks the first in declaration
     * order.
     */
    override fun transform(from: UserDto): UserModel = UserModel(
        type = AccountType.entries.firstOrNull { it.getTypeName() == from.type }
            ?: AccountType.UNKNOWN,
        phone = from.phone,
        phoneFormatted = from.formattedPhone,
        scoringStatus = ScoringStatus.fromStringValue(from.scoringStatus),
        payment = from.payment?.let { paymentDto ->
            paymentDtoToModelMapper.transform(paymentDto)
        }
    )
}
