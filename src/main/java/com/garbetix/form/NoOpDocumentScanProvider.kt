/*
 * A document scan provider that never scans: every scan request is reported back as cancelled, and
 * availability is always NotSupported.
 */
package com.garbetix.form

import com.garbetix.form.providers.DocumentScanProvider
import io.reactivex.Single

class NoOpDocumentScanProvider : DocumentScanProvider {

    override fun scan(
        state: DocumentScanProvider.FormState,
        onSuccess: (fields: Map<String, String>) -> Unit,
        onFailure: () -> Unit,
        onCanceled: () -> Unit,
        onDenied: () -> Unit
    ) {
        // Only onCanceled is called, right away; success, failure and denied never run.
        onCanceled()
    }

    override fun isAvailable(state: DocumentScanProvider.FormState): Single<DocumentScanProvider.OperationAvailability> = Single.just(
        DocumentScanProvider.OperationAvailability.NotSupported
    )

}
