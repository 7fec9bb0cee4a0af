/*
 * Maps form text keys to the Android string resource ids that hold their text.
 */
package com.garbetix.form

import androidx.annotation.StringRes

enum class LocalizationId(@StringRes val id: Int) {
    COMMISSION_HINT(com.garbetix.research.R.string.commission_hint),
    COMMISSION_ZERO(com.garbetix.research.R.string.commission_zero_hint);

    companion object
}
