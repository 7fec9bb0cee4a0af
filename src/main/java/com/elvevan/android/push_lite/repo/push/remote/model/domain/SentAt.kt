/*
 * Holds a send time in milliseconds as a Parcelable value made by @Parcelize.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SentAt(
    val millis: Long
) : Parcelable
