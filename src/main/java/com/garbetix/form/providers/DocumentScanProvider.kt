package com.garbetix.form.providers

import io.reactivex.Single

/**
 * Получение полей на основе распознавания документа
 */
interface DocumentScanProvider {
    /**
     * Определение возможности сканирования документа
     */
    fun isAvailable(state: FormState): Single<OperationAvailability>

    /**
     * Сканирование документа и возврат полученных полей
     */
    fun scan(
        state: FormState,
        onSuccess: (fields: Map<String, String>) -> Unit,
        onFailure: () -> Unit = {},
        onCanceled: () -> Unit = {},
        onDenied: () -> Unit = {}
    )

    data class FormState(val requestType: String, val fields: Map<String, String>)

    /**
     * Result of isAvailable. These two objects are the only outcomes, so a when over them needs no
     * else branch.
     */
    sealed class OperationAvailability {
        object Supported : OperationAvailability()
        object NotSupported : OperationAvailability()
    }
}
