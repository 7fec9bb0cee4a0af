/*
 * Inline wrapper that gives a raw request-type string its own parcelable type.
 */
package com.garbetix.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class RequestType(val value: String) : Parcelable
