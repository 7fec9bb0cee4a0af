/*
 * Parcelable content of a test push; every field defaults to empty, so callers may pass only the
 * parts they need.
 */
package com.vk.push.core.test

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestPushPayload(
    val title: String = "",
    val body: String = "",
    val imgUrl: String = "",
    val data: Map<String, String> = emptyMap()
): Parcelable
