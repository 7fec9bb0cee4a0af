/*
 * Parcelable screen arguments carrying the earlier phone number, which may be null.
 */
package ru.zenrolio.auth.impl.presentation.phone.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthPhoneArgs(val previousPhoneNumber: String?) : Parcelable
