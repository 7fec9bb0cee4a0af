/*
 * Describes an action on a notification as a Parcelable, whose subclasses map their own fields
 * onto the shared messageId, action and title.
 */
package com.elvevan.android.push_lite.notification.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PushAction(
    val messageId: String,
    val action: String?,
    val title: String? = null,
) : Parcelable {

    /**
     * Title is left at its null default.
     */
    @Parcelize
    data class DeepLinkAction(
        val id: String,
        val deepLink: String?,
    ) : PushAction(id, deepLink)

    @Parcelize
    data class ButtonAction(
        val id: String,
        val buttonAction: String?,
        val buttonTitle: String?,
    ) : PushAction(id, buttonAction, buttonTitle)
}
