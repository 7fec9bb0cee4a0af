/*
 * Request body whose nullable back URL Gson writes as back_url. Under Gson's default settings, a
 * null value leaves the key out.
 */
package ru.zenrolio.scoring.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class ScoringGovServiceRequest(
    @SerializedName("back_url") private val backUrl: String?,
)
