/*
 * Holds one contact: an id, an optional name and phone, and a non-null trimPhone string.
 */
package com.garbetix.form

data class Contact(
    val id: Long,
    val name: String?,
    val phone: String?,
    val trimPhone: String
)
