/*
 * Enumerates the two button behaviours that the arguments can select.
 */
package ru.zenrolio.info.api

enum class InfoDescriptionButtonAction {
    BACK,
    PAY_FIRST_PART,
}
