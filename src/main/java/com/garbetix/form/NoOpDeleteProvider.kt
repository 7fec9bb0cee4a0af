/*
 * A DeleteProvider that performs no deletion: delete completes at once, and isDeletable always
 * emits NotSupported for every form state.
 */
package com.garbetix.form

import com.garbetix.form.mvi.delete.DeleteProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty

class NoOpDeleteProvider : DeleteProvider {
    override fun delete(state: DeleteProvider.FormState): Completable = CompletableEmpty.INSTANCE
    override fun isDeletable(state: DeleteProvider.FormState): Single<DeleteProvider.OperationAvailability> =
        Single.just(DeleteProvider.OperationAvailability.NotSupported)
}
