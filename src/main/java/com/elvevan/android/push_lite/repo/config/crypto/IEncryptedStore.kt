/*
 * Gets, puts and removes strings by alias; putString takes the value first and the alias second.
 */
package com.elvevan.android.push_lite.repo.config.crypto

/**
 * Strings kept encrypted under an alias.
 */
interface IEncryptedStore {
    fun getString(alias: String): String?

    fun putString(string: String, alias: String)

    fun removeString(alias: String)
}
