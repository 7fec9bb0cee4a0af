/*
 * Lets any Fragment act as a PermissionController through PermissionControllerImpl.
 */
@file:JvmName("PermissionControllerKt")

package ru.cylevik.chat.permissions

import androidx.fragment.app.Fragment

public fun Fragment.asPermissionController(): PermissionController = PermissionControllerImpl(this)
