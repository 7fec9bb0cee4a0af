/*
 * Wraps the bind URL from the server response into the model that the repository layer returns,
 * passing the value across unchanged.
 */
package ru.zenrolio.scoring.impl.data.mapper

import ru.zenrolio.mapper.core.BaseMapper
import ru.zenrolio.scoring.impl.data.repository.model.BindCardUrlModel
import ru.zenrolio.scoring.impl.data.retrofit.model.BindCardUrlResponseDto

class BindCardUrlDtoToModelMapper : BaseMapper<BindCardUrlResponseDto, BindCardUrlModel> {
    override fun transform(from: BindCardUrlResponseDto): BindCardUrlModel {
        return BindCardUrlModel(from.bindUrl)
    }
}
