/*
 * Gson fills the two icon URLs from their snake_case keys; a key absent from the JSON leaves its
 * field null.
 */
package ru.zenrolio.scoring.forms.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The bank and payment system that issue cards starting with a six-digit prefix; a prefix the
 * server does not know leaves the bank fields null.
 */
public class CardBinDto {

  @SerializedName("bank_icon_url")
  public val bankIconUrl: String? = null

  @SerializedName("payment_system_icon_url")
  public val paymentSystemIconUrl: String? = null
}
