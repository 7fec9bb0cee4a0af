package com.elvevan.android.push_lite.repo.push.remote.model.legacy

/**
 * One key/value pair of a device's permission list.
 */
data class DictEntry(val key: String, val value: String?)
