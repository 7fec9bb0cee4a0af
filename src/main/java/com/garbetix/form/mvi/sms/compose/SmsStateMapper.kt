/*
 * Maps each SmsFeature.State into an SmsViewModel for display, and can serve as an RxJava mapping
 * function.
 */
package com.garbetix.form.mvi.sms.compose

import com.garbetix.form.SmsViewModel
import com.garbetix.form.TimeFormats
import com.garbetix.form.mvi.sms.SmsFeature
import io.reactivex.functions.Function
import java.time.LocalDateTime
import java.time.ZoneOffset

internal class SmsStateMapper : Function<SmsFeature.State, SmsViewModel> {
    /**
     * Timer seconds are read as seconds from the epoch in UTC, so 90 becomes the time 00:01:30
     * before TimeFormats.FORMATTER formats it; a null title becomes empty.
     */
    override fun apply(it: SmsFeature.State) =
            SmsViewModel(
                    it.title.orEmpty(),
                    LocalDateTime.ofEpochSecond(it.timer.value, 0, ZoneOffset.UTC)
                            .format(TimeFormats.FORMATTER),
                    it.progress,
                    4,
                    it.repeatAvailable.value
            )
}
