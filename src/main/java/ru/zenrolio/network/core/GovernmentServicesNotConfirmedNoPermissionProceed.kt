package ru.zenrolio.network.core

/**
 * Услуги государственных структур не подтверждены, продолжить недоступно
 */
class GovernmentServicesNotConfirmedNoPermissionProceed(
    internalCode: Int = 4002,
    errorName: String = "ERROR_GOVERNMENT_NOT_CONFIRMED_NO_PERMISSION_PROCEED",
    message: String,
    cause: Throwable? = null
) : NetworkError(internalCode, errorName, message, cause)
