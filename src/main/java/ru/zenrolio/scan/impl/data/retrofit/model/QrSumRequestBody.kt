/*
 * Gson request body that carries only the scanned QR link under qr_link.
 */
package ru.zenrolio.scan.impl.data.retrofit.model

import com.google.gson.annotations.SerializedName

class QrSumRequestBody(
    @SerializedName("qr_link") val qrLink: String,
)
