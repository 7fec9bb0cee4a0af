/*
 * Maps one upstream value to an effect, a news item, or a stream of them, with caseId choosing the
 * cast and the mapping. Some cases return a single effect and others an Observable or Maybe, so
 * each case must be paired with a fitting map or flatMap operator. The Throwable cases turn errors
 * into Failure effects, and some print the stack trace first.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.KeyedRequestRelay
import com.garbetix.form.model.Action
import com.garbetix.form.model.Field
import com.garbetix.form.model.FieldPreview
import com.garbetix.form.mvi.form.FormFeature.Effect
import com.garbetix.form.mvi.form.FormFeature.Effect.FormNews
import com.garbetix.form.providers.UploadProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** Maps values emitted inside the form actor to effects; [caseId] selects the mapping. */
class ResultMapper : Function<Any, Any> {

    /**
     * Any value above 16 falls to the final branch, which maps a Throwable to Failure.Request with
     * 0 as its second argument.
     */
    val caseId: Int

    constructor(caseId: Int) {
        this.caseId = caseId
    }

    override fun apply(p1: Any): Any =
        when (caseId) {
            0 -> toEffect(p1 as KeyedRequestRelay.KeyedResult)
            1 -> {
                p1 as Throwable
                p1.printStackTrace()
                Effect.Failure.Load(p1)
            }
            2 -> {
                p1 as List<Field>
                Effect.FieldsLoaded(p1)
            }
            3 -> {
                p1 as List<*>
                // Cases 3 and 5 flatten a list into one emission per element, for use with
                // flatMap.
                Observable.fromIterable(p1)
            }
            4 -> {
                p1 as Action
                Effect.StartAction(p1.type)
            }
            5 -> {
                p1 as List<*>
                Observable.fromIterable(p1)
            }
            6 -> {
                p1 as Action
                Effect.StartAction(p1.type)
            }
            7 -> {
                p1 as Action
                Effect.StartAction(p1.type)
            }
            8 -> {
                p1 as Long
                // Turns a delay in seconds into a Maybe that emits once after it; for example, 5
                // gives a five-second timer.
                Maybe.timer(p1, TimeUnit.SECONDS)
            }
            9 -> {
                p1 as Throwable
                Effect.Failure.Request(p1, 0)
            }
            10 -> {
                p1 as List<Field>
                Effect.FieldsLoaded(p1)
            }
            11 -> {
                p1 as String
                FormNews.ShowInvoice(p1)
            }
            12 -> {
                p1 as String
                // Emits Idle, then ShowLoading, then Repeat, in that order.
                Observable.fromArray(
                    Effect.Idle,
                    FormNews.ShowLoading,
                    Effect.Repeat(p1)
                )
            }
            13 -> {
                p1 as Throwable
                p1.printStackTrace()
                Effect.Failure.Validation(p1, 0)
            }
            14 -> {
                p1 as Map<String, String>
                Observable.fromIterable(
                    p1.map {
                        // Each map entry becomes one PutValue, in the map's iteration order.
                        Effect.PutValue(it.key, it.value, false, false, StartActionsType.TYPICAL_ONLY, emptyMap(), null, true, false)
                    }
                )
            }
            15 -> {
                p1 as List<*>
                // file name -> uploaded id, successful uploads only
                val uploadedFiles = p1.filterIsInstance<UploadProvider.Result.Success>()
                    .associate { it.filename to it.id }
                // FormClosed is emitted before FilesUploaded.
                Observable.fromArray(Effect.FormClosed, Effect.FilesUploaded(uploadedFiles))
            }
            16 -> {
                p1 as Field
                FormNews.PreviewLoaded(
                    FieldPreview(
                        name = p1.name,
                        title = p1.title.orEmpty(),
                        type = p1.type,
                        additionalParams = FieldPreview.AdditionalParams(true)
                    )
                )
            }
            else -> {
                p1 as Throwable
                Effect.Failure.Request(p1, 0)
            }
        }
}
