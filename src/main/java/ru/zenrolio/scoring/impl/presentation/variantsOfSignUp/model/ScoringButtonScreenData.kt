package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model

import androidx.annotation.DrawableRes

/**
 * Модель отображения кнопки подачи заявки.
 *
 * @property typeOfButton       тим кнопки.
 * @property titleButton        текст на кнопке.
 * @property iconRes            иконка кнопки.
 */
class ScoringButtonScreenData(
    val typeOfButton: TypeOfButton,
    val titleButton: String,
    @DrawableRes val iconRes: Int?,
)
