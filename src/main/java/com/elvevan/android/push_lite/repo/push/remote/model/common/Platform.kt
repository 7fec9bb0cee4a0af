/*
 * Client platform values, each carrying a fixed integer code from 0 to 4.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class Platform(val int: Int) {
    IOS(0),
    ANDROID(1),
    WINDOWS_PHONE(2),
    WINDOWS_UNIVERSAL(3),
    WEB(4)
}
