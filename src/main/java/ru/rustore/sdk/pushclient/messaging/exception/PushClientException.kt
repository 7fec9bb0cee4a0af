package ru.rustore.sdk.pushclient.messaging.exception

import ru.rustore.sdk.core.exception.RuStoreException

sealed class PushClientException(
    message: String,
) : RuStoreException(message) {

    /**
     * Возникает в случаях, когда пользователь не авторизован.
     */
    class UnauthorizedException(message: String) : PushClientException(message) {
        override val isCritical: Boolean = true
    }

    /**
     * Возникает в случаях, когда хост-приложение не установлено на устройстве.
     */
    class HostAppNotInstalledException(message: String) : PushClientException(message) {
        override val isCritical: Boolean = true
    }

    /**
     * Возникает в случаях, когда хост-приложению не разрешена фоновая работа.
     */
    class HostAppBackgroundWorkPermissionNotGranted(message: String) : PushClientException(message)

    /**
     * Defaults to false. Among the subclasses here, only UnauthorizedException and
     * HostAppNotInstalledException are critical; a missing background-work permission is not.
     */
    open val isCritical: Boolean = false
}
