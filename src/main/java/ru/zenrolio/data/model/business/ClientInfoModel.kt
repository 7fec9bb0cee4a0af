/*
 * Holds a client token together with its info as string values, each possibly null.
 */
package ru.zenrolio.data.model.business

data class ClientInfoModel(
    val token: String,
    val info: Map<String, String?>
)
