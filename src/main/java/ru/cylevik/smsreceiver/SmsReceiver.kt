package ru.cylevik.smsreceiver

/**
 * Смс ресиверы, вытаскивающие одноразовые пароли из смс-сообщений
 */
interface SmsReceiver {
    /**
     * все что нужно для одноразового извлечения смс-кода
     */
    interface Extractor {
        /**
         * Returns null when no code is found. The receiver treats null as a failure and asks for
         * consent again.
         */
        fun extract(message: String): String?
    }

    /**
     * включить ожидание смс-сообщения с паролем
     */
    fun start()

    /**
     * больше не ожидать смс-сообщение с паролем
     */
    fun stop()
}
