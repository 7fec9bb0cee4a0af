/*
 * Room entity stored in the merchants table, one row per merchant, keyed by id.
 */
package ru.zenrolio.merchant.impl.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "merchants")
internal data class MerchantDb(
    @PrimaryKey val id: String,
    val enabled: Boolean,
    val title: String,
    val category: String,
    val url: String?,
    val logoSite: String?,
    val logoLk: String?,
    val variants: List<String>?,
    val placementType: String?,
    val placementAddress: List<String>?,
    val typeShop: String,
)
