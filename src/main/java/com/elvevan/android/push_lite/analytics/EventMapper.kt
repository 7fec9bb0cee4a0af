/*
 * Builds the wire DTO for an analytics event. Fields shared by every event go into a base
 * EventDto, and then the event's subtype decides which extra fields are copied in. Any subtype
 * other than exception and message events is sent with the base fields only.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent
import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import com.elvevan.android.push_lite.analytics.dto.event.ExceptionDto
import com.elvevan.android.push_lite.analytics.dto.event.MechanismDto
import com.elvevan.android.push_lite.analytics.dto.event.SdkDto
import com.elvevan.android.push_lite.analytics.dto.event.UserDto
import com.elvevan.android.push_lite.analytics.dto.event.ValueDto

internal object EventMapper {

	private fun Mechanism.toMechanismDto(): MechanismDto {
		return MechanismDto(
			data = this.data,
			handled = this.handled,
			synthetic = this.synthetic,
			type = this.type
		)
	}

	fun mapToEventDto(analyticsEvent: AnalyticsEvent): EventDto {
		// A null level or user maps to a null DTO field, and the SDK name and version are nested
		// into one SdkDto.
		val baseDto = EventDto(
			environment = analyticsEvent.environment.string,
			extra = analyticsEvent.extra,
			level = analyticsEvent.level?.string,
			logger = analyticsEvent.logger,
			sdk = SdkDto(
				name = analyticsEvent.sdk,
				version = analyticsEvent.sdkVersion
			),
			tags = analyticsEvent.tags,
			user = analyticsEvent.user?.let { UserDto(it.id) }
		)

		return when {
			analyticsEvent is ExceptionEvent -> {
				// The exception is sent as a list that holds exactly one value, built from the
				// event's type, its value and its optional mechanism.
				baseDto.copy(
					exception = ExceptionDto(
						values = arrayListOf(
							ValueDto(
								mechanism = analyticsEvent.mechanism?.toMechanismDto(),
								type = analyticsEvent.type,
								value = analyticsEvent.value
							)
						)
					)
				)
			}

			analyticsEvent is MessageEvent -> {
				baseDto.copy(
					message = analyticsEvent.message,
					params = analyticsEvent.params.toList()
				)
			}

			else -> baseDto
		}
	}
}
