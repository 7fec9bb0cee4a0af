package ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.model

/**
 * Тим кнопки.
 * [GOVERNMENT_SERVICE]       кнопка ведет на Госуслуги.
 * [HAND_INPUT]      кнопка для ручного ввода.
 */
enum class TypeOfButton {
    /**
     * The fragment picks a different button state for each value, and only this one shows an icon.
     */
    GOVERNMENT_SERVICE,
    HAND_INPUT
}
