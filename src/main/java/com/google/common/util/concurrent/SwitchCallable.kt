/*
 * Runs one of several unrelated bodies, chosen by kind, using the two captured values. Each kind
 * casts first and second to its own types, so the caller must pair the kind with matching
 * arguments. Results range from feature effects and ids to Rx Maybe sources and loaded bitmaps,
 * files or documents. Kinds 5 and 6 call get on a Glide submit, which blocks the calling thread
 * until the load finishes.
 */
package com.google.common.util.concurrent

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.google.common.base.Supplier
import com.garbetix.form.isPhoneType
import com.garbetix.form.model.Field
import com.garbetix.form.mvi.field.FieldFeature
import com.garbetix.form.mvi.form.history.HistoryFeature
import com.garbetix.form.mvi.scan.ScanFeature
import com.garbetix.form.providers.DocumentScanProvider
import com.garbetix.form.view.FormCollapsingToolbarLayout
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeEmpty
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import ru.cylevik.chat.domain.feature.ChatActorImpl
import ru.cylevik.pdf.PdfSource
import ru.cylevik.pdf.view.loader.RxPdfLoader

// Shared callable; kind selects which body runs with the two captured values.
class SwitchCallable(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Callable<Any?> {

    @Throws(IOException::class, InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> Callables.a(first as Supplier<*>, second as Callable<*>)
            1 -> {
                val state = first as FieldFeature.State
                val fieldType = state.fieldType
                // Card and phone fields open the picker, and date fields open the date picker only
                // when dateSettings is present. Every other type gives null.
                if (fieldType == Field.Type.CARD || isPhoneType(fieldType)) {
                    FieldFeature.Effect.OpenPicker
                } else if (fieldType in listOf(Field.Type.DATE_SINGLE, Field.Type.DATE_PERIOD)) {
                    // A missing start date becomes today only when allow is FUTURE, and a missing
                    // end date becomes today only when allow is PAST. For example, FUTURE with no
                    // dates gives start=today and end=null. The last argument is true only for
                    // DATE_SINGLE.
                    state.dateSettings?.let { settings ->
                        FieldFeature.Effect.OpenDatePicker(
                            settings.format,
                            settings.startDate
                                ?: LocalDate.now().takeIf { settings.allow == Field.DateSettings.Allow.FUTURE },
                            settings.endDate
                                ?: LocalDate.now().takeIf { settings.allow == Field.DateSettings.Allow.PAST },
                            fieldType == Field.Type.DATE_SINGLE
                        )
                    }
                } else {
                    null
                }
            }
            2 -> {
                val state = first as HistoryFeature.State2.WorkState
                val action = second as HistoryFeature.Action2.SelectAction
                // Selecting the id that is already loaded gives null.
                if (state.id != action.id) HistoryFeature.Effect.LoadHistory(action.id) else null
            }
            3 -> {
                // Loading more is triggered when the last visible position is past size minus 4.
                // With 20 items, position 17 returns the id and position 16 does not. With no
                // items, any position from -3 upward triggers it.
                val fetchLimit = 4
                val state = first as HistoryFeature.State2.WorkState
                val action = second as HistoryFeature.Action2.ScrollToPositionAction
                // Nothing more is requested while a load is in progress or the end has been
                // reached.
                if (state.eof || state.progress) {
                    return null
                } else if (action.lastVisiblePosition > state.items.size - fetchLimit) {
                    return state.id
                } else {
                    return null
                }
            }
            4 -> {
                val state = first as ScanFeature.State
                val actor = second as ScanFeature.ActorImpl
                val supported = state.availability as? DocumentScanProvider.OperationAvailability.Supported
                // Without form state or a Supported availability, the result is an empty Maybe.
                // Otherwise the scan runs only when the Maybe is subscribed.
                if (state.formState == null || supported == null) {
                    MaybeEmpty.INSTANCE
                } else {
                    MaybeCreate<Any> { emitter ->
                        ScanFeature.ActorImpl.scanWithEmitter(actor, state, emitter)
                    }
                }
            }
            5 -> {
                val view = first as FormCollapsingToolbarLayout
                val url = second as String
                try {
                    // Any failure in the blocking bitmap load gives null.
                    Glide.with(view.context).asBitmap().load(url).submit().get() as Bitmap
                } catch (e: Exception) {
                    null
                }
            }
            6 -> {
                val actor = first as ChatActorImpl
                val imageUrl = second as String
                // There is no catch here, so a failed download propagates out of call.
                actor.requestManager.downloadOnly().load(imageUrl).submit().get() as File
            }
            else -> RxPdfLoader.loadDocument(first as RxPdfLoader, second as PdfSource)
        }
    }
}
