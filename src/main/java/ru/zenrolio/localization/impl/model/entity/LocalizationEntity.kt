/*
 * Room entity for table localization: one text value stored per unique string key.
 */
package ru.zenrolio.localization.impl.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "localization")
data class LocalizationEntity(
    @PrimaryKey val key: String,
    val value: String
)
