package ru.zenrolio.network.core

/**
 * Ошибка, возникающая когда операция по QR-коду уже выполняется
 */
class IncorrectQrDataOperationInProcessError(
    message: String,
    cause: Throwable? = null
) : NetworkError(314, "ERROR_DATA_QR_OPERATION_IN_PROCESS", message, cause)
