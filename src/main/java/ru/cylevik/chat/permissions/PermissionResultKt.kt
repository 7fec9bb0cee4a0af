package ru.cylevik.chat.permissions

/**
 * A granted permission gives Granted; otherwise Denied with the rationale flag.
 */
public fun PermissionResult(key: String, isGranted: Boolean, shouldShowRationale: Boolean): PermissionResult =
    if (isGranted) Granted(key) else Denied(key, shouldShowRationale)
