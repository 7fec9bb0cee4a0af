/*
 * Carries a message's string key-value data; the from argument is not stored.
 */
package ru.rustore.sdk.pushclient.messaging.model

class RemoteMessage(
    from: String,
    val data: Map<String, String>
) {

}
