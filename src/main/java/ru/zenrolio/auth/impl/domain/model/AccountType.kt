/*
 * Account types, each exposing its string name through getTypeName.
 */
package ru.zenrolio.auth.impl.domain.model

/**
 * Тип аккаунта.
 */
enum class AccountType(private val typeName: String) {

    REVISOR("REVISOR"),

    UNKNOWN("UNKNOWN");

    fun getTypeName(): String = typeName

    companion object
}
