/*
 * Parcelable attachment settings: optional title and hint, a button label, and types that each
 * nest a source and allowed extensions.
 */
package com.garbetix.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    val title: String?,
    val hint: String?,
    val button: String,
    val typesTitle: String,
    val types: List<Type>
): Parcelable {

    @Parcelize
    data class Type(
        val title: String,
        val key: String,
        val required: Boolean,
        val count: Int,
        val source: Source,
        val extensions: List<Extension>
    ): Parcelable {

        /**
         * The size cap is per extension, so limits can differ within one type.
         */
        @Parcelize
        data class Extension(
            val maxSizeMb: Long,
            val value: String
        ): Parcelable

        enum class Source {
            FRONT_CAMERA, REAR_CAMERA, ALL;

            companion object {

                /**
                 * Computed getter, so DEFAULT always yields ALL.
                 */
                val DEFAULT: Source
                    get() = ALL
            }
        }
    }
}
