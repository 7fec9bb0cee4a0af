/*
 * Gson model for the enabled flag; it stays null when the JSON omits "enabled".
 */
package ru.zenrolio.scoring.forms.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

public class MobileIdEnabledDto {

  @SerializedName("enabled")
  public val enabled: Boolean? = null
}
