/*
 * Form answer status, written by Gson as formCompleted or formClosed.
 */
package ru.cylevik.chat.data.remote.socket

import com.google.gson.annotations.SerializedName

enum class FormStatus {
    @SerializedName("formCompleted")
    FORM_COMPLETED,

    @SerializedName("formClosed")
    FORM_CLOSED
}
