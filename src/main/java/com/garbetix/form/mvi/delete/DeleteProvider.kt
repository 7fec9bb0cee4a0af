/*
 * Defines how a form described by a FormState snapshot is deleted: isDeletable reports through a
 * Single whether deletion is offered, and delete performs it as a Completable.
 */
package com.garbetix.form.mvi.delete

import io.reactivex.Completable
import io.reactivex.Single

interface DeleteProvider {

    data class FormState(
        val requestType: String,
        val templateId: String?,
        val activeSubscriptionId: String?,
        val identifiers: Map<String, String>
    )

    sealed class Result {
        data class CloseAndPopup(
            internal val message: String
        ) : Result()

        data class ResultScreen(
            internal val message: String
        ) : Result()
    }

    /**
     * Supported carries an optional confirmation text and the Result to present, either closing
     * with a popup or showing a result screen; NotSupported carries nothing.
     */
    sealed class OperationAvailability {
        data class Supported(
            internal val confirmMessage: String?,
            internal val result: Result
        ) : OperationAvailability()

        object NotSupported : OperationAvailability()
    }

    fun delete(state: FormState): Completable

    fun isDeletable(state: FormState): Single<OperationAvailability>
}
