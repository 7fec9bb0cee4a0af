/*
 * Converts a payment status DTO into its model, and keeps the conversion in a companion function
 * so callers can run it without a mapper instance; transform only delegates there.
 */
package ru.zenrolio.schedule.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.schedule.impl.data.repository.model.CheckPaymentStatusModel
import ru.zenrolio.schedule.impl.data.repository.model.PaymentStatus
import ru.zenrolio.schedule.impl.data.retrofit.model.CheckPaymentStatusDto

internal class CheckPaymentStatusDtoToModelMapper : BaseMapper<CheckPaymentStatusDto, CheckPaymentStatusModel> {

    override fun transform(from: CheckPaymentStatusDto): CheckPaymentStatusModel {
        return toStatusModel(from)
    }

    companion object {
        fun toStatusModel(from: CheckPaymentStatusDto): CheckPaymentStatusModel {
            return with(from) {
                CheckPaymentStatusModel(
                    status = try {
                        // A null status and a string that names no PaymentStatus constant both
                        // become UNKNOWN; valueOf matches names exactly, case included, and throws
                        // IllegalArgumentException when nothing matches, which the catch turns
                        // into UNKNOWN.
                        status?.let {
                            PaymentStatus.valueOf(it)
                        } ?: PaymentStatus.UNKNOWN
                    } catch (ex: IllegalArgumentException) {
                        PaymentStatus.UNKNOWN
                    },
                    tsp = tsp,
                    amount = amount,
                    purpose = purpose,
                    redirectUrl = redirectUrl,
                    iconUrlSbp = iconUrlSbp,
                )
            }
        }

    }


}
