/*
 * Pairs an id with a value string and holds nothing else.
 */
package com.garbetix.form

data class ChipData(
    val id: String,
    val value: String
)
