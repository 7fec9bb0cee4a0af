/*
 * Push message that can be written to a Parcel through parcelize-generated code, with each
 * property exposed as a public Java field.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushMessage(
    @JvmField val fullMessage: String?,
    @JvmField val messageId: String,
    @JvmField val read: Boolean,
    @JvmField val secured: Boolean,
    @JvmField val sentAt: Long,
    @JvmField val sessionKey: String?,
    @JvmField val shortMessage: String,
    @JvmField val pushAttributes: Map<String, String>?,
) : Parcelable
