/*
 * One entry of the linked cards answer, read by Gson from snake_case keys; every field, id
 * included, is a nullable string that stays null when its key is missing, so readers must handle
 * null.
 */
package ru.zenrolio.scoring.forms.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * A card the customer linked; pan is masked, only its first six and last four digits are shown.
 */
public class LinkedCardDto {

  @SerializedName("id")
  public val id: String? = null

  @SerializedName("pan")
  public val pan: String? = null

  @SerializedName("bank_name")
  public val bankName: String? = null

  @SerializedName("bank_icon_url")
  public val bankIconUrl: String? = null

  @SerializedName("payment_system")
  public val paymentSystem: String? = null

  @SerializedName("expired")
  public val expired: String? = null
}
