package ru.cylevik.chat.network

/** Receiver статуса интернет подключения. */
interface ConnectivityStatusReceiver {
    /** Установка обработчика статуса подключения. */
    fun setStatusCallback(callback: (Any) -> Unit)

    /** Установка обработчика ошибок. */
    fun setErrorCallback(callback: (Any) -> Unit)

    /** Регистрация наблюдателя. */
    fun register()

    /** Снятие наблюдателя. */
    fun unregister()
}
