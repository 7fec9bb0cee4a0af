/*
 * Pairs two optional logo strings, site and lk, as an immutable value.
 */
package ru.zenrolio.merchant.impl.data.repository.model

data class LogoModel(

    val site: String?,
    val lk: String?
)
