package ru.zenrolio.more.impl.presentation.settings

/**
 * Дата класс для отображения данных в [SettingsFragment]
 *
 * @property rows перечень настроечных полей
 * @property titleToolbar заголовок контентной части
 * @property titleButton заголовок кнопки с номером телефона
 */
internal data class SettingsScreenData(
    val rows: List<Any>,
    val titleToolbar: String,
    val titleButton: String
)
