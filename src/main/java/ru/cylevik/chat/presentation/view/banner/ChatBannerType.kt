/*
 * Banner kinds, which Gson maps from the strings info and blocked.
 */
package ru.cylevik.chat.presentation.view.banner

import com.google.gson.annotations.SerializedName

enum class ChatBannerType {
  @SerializedName(value = "info")
  INFO,
  @SerializedName(value = "blocked")
  BLOCKED
}
