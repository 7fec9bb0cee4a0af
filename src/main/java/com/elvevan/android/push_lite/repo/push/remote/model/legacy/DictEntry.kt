package com.elvevan.android.push_lite.repo.push.remote.model.legacy

import com.squareup.moshi.JsonClass

/**
 * One key/value pair of a device's permission list.
 */
@JsonClass(generateAdapter = true)
data class DictEntry(val key: String, val value: String?)
