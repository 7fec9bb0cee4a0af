/*
 * Parcelable start page arguments that carry a single mode.
 */
package ru.zenrolio.scoring.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScoringStartPageArgs(
    val mode: ScoringStartPageMode,
) : Parcelable {

    companion object {

        /**
         * Only BACK has a shortcut, so SKIP needs the constructor.
         */
        fun createBack(): ScoringStartPageArgs {
            return ScoringStartPageArgs(mode = ScoringStartPageMode.BACK)
        }

    }

}
