/*
 * Parcelable result of sending a test push; SUCCESS is its only value.
 */
package com.vk.push.core.test

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SendTestPushResult : Parcelable {
    SUCCESS
}
