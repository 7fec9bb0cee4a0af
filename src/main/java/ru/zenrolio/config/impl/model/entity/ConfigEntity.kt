/*
 * Room row for the config table, pairing a string key with a string value.
 */
package ru.zenrolio.config.impl.model.entity

import androidx.room.Entity

@Entity(tableName = "config")
data class ConfigEntity(
    val key: String,
    val value: String
)
