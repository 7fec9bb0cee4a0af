/*
 * Retrofit interface whose suspend functions call the scoring forms backend. They read the mobile
 * ID flag, create and apply a form, look up a card BIN by prefix, and list linked cards. Each path
 * starts with a slash, so Retrofit resolves it against the root of the base URL's host and drops
 * any path in the base URL.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

import com.google.gson.JsonObject
import com.garbetix.form.storages.form.ApplyFormRequestDto
import com.garbetix.form.storages.form.FormDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zenrolio.scoring.forms.impl.data.retrofit.model.CardBinDto
import ru.zenrolio.scoring.forms.impl.data.retrofit.model.LinkedCardDto
import ru.zenrolio.scoring.forms.impl.data.retrofit.model.MobileIdEnabledDto

public interface ScoringFormsCoroutinesApi {
  @GET("/api/mobile/v1/scoring/mobile-id")
  public suspend fun fetchMobileIdEnabled(): MobileIdEnabledDto

  /**
   * The body is a raw Gson JsonObject, so no typed request model limits which fields are sent.
   */
  @POST("/api/mobile/v1/forms/new")
  public suspend fun createForm(@Body json: JsonObject): FormDto

  @POST("/api/mobile/v2/forms/apply")
  public suspend fun applyForm(@Body applyFormRequestDto: ApplyFormRequestDto): FormDto

  /**
   * Retrofit URL-encodes prefix into this path segment, because the Path annotation does not set
   * encoded.
   */
  @GET("/api/mobile/v1/cards/bin/{prefix}")
  public suspend fun fetchCardBin(@Path("prefix") prefix: String): CardBinDto

  @GET("/api/mobile/v1/cards")
  public suspend fun fetchLinkedCards(): List<LinkedCardDto>

  public companion object {

  }
}
