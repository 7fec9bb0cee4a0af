// Stand-in for com.google.firebase:firebase-messaging's RemoteMessage: sender, message id and data.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val messageId: String?,
    val data: Map<String, String>,
) {
    override fun toString(): String = "RemoteMessage(from=$from, messageId=$messageId, data=$data)"

    class Builder(private val to: String) {
        private var messageId: String? = null
        private val data = mutableMapOf<String, String>()

        fun setMessageId(messageId: String): Builder = apply { this.messageId = messageId }

        fun addData(key: String, value: String): Builder = apply { data[key] = value }

        fun setData(data: Map<String, String>): Builder = apply { this.data.clear(); this.data.putAll(data) }

        /**
         * The builder's recipient becomes from here; the real RemoteMessage keeps the Builder's
         * address as its to, with from holding the sender.
         */
        fun build(): RemoteMessage = RemoteMessage(to, messageId, data.toMap())
    }
}
