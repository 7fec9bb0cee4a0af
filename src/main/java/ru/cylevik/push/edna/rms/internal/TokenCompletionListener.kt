package ru.cylevik.push.edna.rms.internal

import ru.rustore.sdk.core.tasks.OnCompleteListener

// Passes the received token on, or null when the request failed.
internal class TokenCompletionListener(
    private val callback: ((String?) -> Unit)
) : OnCompleteListener<String> {

    override fun onSuccess(result: String) {
        callback(result)
    }

    /**
     * The throwable is dropped, so the caller sees only null and cannot tell why it failed.
     */
    override fun onFailure(throwable: Throwable) {
        callback(null)
    }
}
