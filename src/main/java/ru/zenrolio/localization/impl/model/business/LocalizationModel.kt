/*
 * One localization entry: a string key and its translated value.
 */
package ru.zenrolio.localization.impl.model.business

data class LocalizationModel(
    val key: String,
    val value: String
)
