/*
 * Holds the default launcher's package name and version, each null when not found.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common

data class LauncherInfo(
    val name: String?,
    val version: String?,
)
