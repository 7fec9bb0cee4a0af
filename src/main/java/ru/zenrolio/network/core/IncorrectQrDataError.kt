package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда QR-код не содержит корректные данные или ссылку
 */
class IncorrectQrDataError(
    message: String,
    cause: Throwable? = null
) : NetworkError(315, "ERROR_DATA_OR_LINK_INCORRECT", message, cause)
