/*
 * Parcelable string map with typed views of certain keys, parsed lazily on first read; only the
 * map itself is parceled.
 */
package com.garbetix.form.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Identifiers(
    val map: Map<String, String>,
) : Parcelable {
    @IgnoredOnParcel
    val autopaymentId: String? by lazy { map[AUTOPAYMENT_ID] }

    /**
     * Null if the key is missing or unparseable, so "1.5" gives 1.5 and "x" gives null.
     */
    @IgnoredOnParcel
    val currenciesControlFactor: Double? by lazy { map[CURRENCIES_CONTROL_FACTOR]?.toDoubleOrNull() }

    companion object {
        private const val AUTOPAYMENT_ID = "autopaymentId"
        private const val CURRENCIES_CONTROL_FACTOR = "currenciesControlFactorValue"
        const val AUTHORIZATION_CODE = "authorizationCode"
    }
}
