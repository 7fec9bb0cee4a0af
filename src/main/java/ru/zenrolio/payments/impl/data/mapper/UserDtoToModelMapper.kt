/*
 * Maps a user DTO to the public user model, handing payment data to the payment mapper and
 * converting the scoring status through ScoringStatus.fromStringValue. The rescoring action string
 * is compared with each enum entry's stringValue, and both phone fields are copied unchanged.
 */
package ru.zenrolio.payments.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.model.core.ScoringStatus
import ru.zenrolio.payments.api.model.business.RescoringAction
import ru.zenrolio.payments.api.model.business.UserModel
import ru.zenrolio.payments.impl.model.dto.UserDto

internal class UserDtoToModelMapper(
    private val paymentMapper: PaymentDtoToModelMapper,
    private val rescoringMapper: RescoringDtoToModelMapper
) : BaseMapper<UserDto, UserModel> {

    override fun transform(from: UserDto): UserModel {
        // UserModel carries no rescoring data; the mapped result is discarded.
        from.rescoring?.let { rescoringMapper.transform(it) }
        return UserModel(
            scoringStatus = ScoringStatus.fromStringValue(from.scoringStatus),
            rescoringAction = when (from.rescoringAction) {
                RescoringAction.ACTIVATE.stringValue -> RescoringAction.ACTIVATE
                RescoringAction.INCREASE_LIMIT.stringValue -> RescoringAction.INCREASE_LIMIT
                else -> RescoringAction.NONE
            },
            paymentModel = from.payment?.let { paymentMapper.transform(it) },
            phone = from.phone,
            formattedPhone = from.formattedPhone
        )
    }

}
