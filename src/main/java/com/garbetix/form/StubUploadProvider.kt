package com.garbetix.form

import com.garbetix.form.providers.UploadProvider
import io.reactivex.Single

// Placeholder UploadProvider that always fails with NotImplementedError
class StubUploadProvider : UploadProvider {
    /**
     * The error is delivered on subscribe, not thrown when upload is called.
     */
    override fun upload(requestType: String, items: List<UploadProvider.Item>): Single<List<UploadProvider.Result>> =
        Single.error(NotImplementedError())
}
