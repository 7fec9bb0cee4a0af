/*
 * Immutable key and value pair of strings for one configuration entry.
 */
package ru.zenrolio.config.impl.model.business

data class ConfigModel(
    val key: String,
    val value: String,
)
