/*
 * Version strings of three service packages, each null when that package is not found.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common

data class SystemServiceInfo(
    val googlePlayVersion: String?,
    val huaweiApiVersion: String?,
    val rustoreVersion: String?,
)
