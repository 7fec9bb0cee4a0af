/*
 * Back-navigation callback carrying a `ResultCode`. Both overloads are no-ops by default.
 */
package com.garbetix.form.core

interface NavBackHolder {
    fun onBack(code: ResultCode, initialFormTitle: String) {

    }

    /**
     * By default this discards `requestType` and delegates to the two-argument overload.
     */
    fun onBack(code: ResultCode, requestType: String, initialFormTitle: String) {
        onBack(code, initialFormTitle)
    }

    enum class ResultCode {
        DRAFT,
        SUCCESS,
        ERROR
    }
}
