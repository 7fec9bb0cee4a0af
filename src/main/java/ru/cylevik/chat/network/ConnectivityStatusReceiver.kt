package ru.cylevik.chat.network

import ru.cylevik.chat.network.type.ConnectivityType

/** Receiver статуса интернет подключения. */
interface ConnectivityStatusReceiver {
    /** Установка обработчика статуса подключения. */
    fun setStatusCallback(callback: (ConnectivityType) -> Unit)

    /** Установка обработчика ошибок. */
    fun setErrorCallback(callback: (Throwable) -> Unit)

    /** Регистрация наблюдателя. */
    fun register()

    /** Снятие наблюдателя. */
    fun unregister()
}
