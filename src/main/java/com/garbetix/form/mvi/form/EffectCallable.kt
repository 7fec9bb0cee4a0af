/*
 * Computes one result for the form actor from a wish and a State snapshot, with caseId choosing
 * both the branch and the return type. Branches return a bare effect, null, an Observable or a
 * Maybe, so the caller must consume the result to match the case it built. Branches read the
 * actor's resource provider, content resolver, cache directory and actions holder as they need
 * them. The file-attach branch also copies the picked content into the cache directory. Case 3
 * wraps a new instance with case 4, so that work runs only on subscription.
 */
package com.garbetix.form.mvi.form

import android.webkit.MimeTypeMap
import com.garbetix.form.di.RequestParams
import com.garbetix.form.model.Action
import com.garbetix.form.model.RequestType
import com.garbetix.form.mvi.form.FormFeature.ActorImpl
import com.garbetix.form.mvi.form.FormFeature.Effect
import com.garbetix.form.mvi.form.FormFeature.State
import com.garbetix.form.mvi.form.FormFeature.State.SavedState
import com.garbetix.form.mvi.form.FormFeature.Wish
import io.reactivex.Maybe
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.Callable

/** Produces the effects of the form actor for a wish; [caseId] selects which one. */
class EffectCallable : Callable<Any> {

    /**
     * Selects the branch in call. The first constructor sets it to 0, and any value other than 0
     * to 3 runs the final branch.
     */
    val caseId: Int
    val action: Wish
    val state: State
    val actor: ActorImpl

    /**
     * The three constructors differ only in parameter order and in whether caseId is given.
     */
    constructor(actor: ActorImpl, action: Wish, state: State) {
        this.actor = actor
        this.action = action
        this.state = state
        this.caseId = 0
    }

    constructor(actor: ActorImpl, action: Wish, state: State, caseId: Int) {
        this.actor = actor
        this.action = action
        this.state = state
        this.caseId = caseId
    }

    constructor(state: State, action: Wish, actor: ActorImpl, caseId: Int) {
        this.state = state
        this.action = action
        this.actor = actor
        this.caseId = caseId
    }

    /**
     * FileNotFoundException can come from creating the output file in the cache directory in case
     * 2.
     */
    @Throws(FileNotFoundException::class)
    override fun call(): Any? {
        when (caseId) {
            0 -> {
                // Case 0 produces Initialized only while the state's request type is empty;
                // otherwise it returns null.
                if (state.requestType.length > 0) {
                    return null
                }
                val action = action as Wish.Initial
                val title = actor.requestResourcesProvider.getFormTitle(action.requestType)
                val nextButtonLabel = actor.requestResourcesProvider.getNextButtonLabel(action.requestType)
                val requestType = action.requestType
                val params = action.params
                val identifiers = action.identifiers
                val availableTypes = action.availableTypes
                // The type list is passed on only when it holds more than one type, so a single
                // type [A] is sent as [].
                val initial = Effect.Initialized(title, requestType, params, identifiers, if (availableTypes.size > 1) availableTypes else emptyList(), nextButtonLabel)
                return initial
            }
            1 -> {
                // A position that yields no entry gives null here, which ends as an empty
                // Observable below.
                val requestType = (action as Wish.SelectRequestType).position.getOrNull(state.availableTypes)?.value
                val requestType2 = if (requestType == null) null else RequestType(requestType)
                // selecting the current request type again does nothing
                val value = if (requestType2 == null || requestType2.value == state.requestType) null else requestType2
                if (value == null) {
                    return Observable.empty<Any>()
                }
                // A productsMap hit emits FormLoaded from the stored entry. A miss emits
                // LoadTemplateAction with a title and button label looked up for the new type and
                // empty RequestParams.
                val it = state.productsMap[value.value]
                // The current form is captured first, so SaveState comes before the switching
                // effect in both branches.
                val savedState = SavedState(state.requestType, state.title, state.contactPhone, state.fields, state.actions, state.buttonEnabled, state.buttonLabel, state.formId, state.step, state.canGoBack, state.attachment)
                return if (it == null) {
                    Observable.just(Effect.SaveState(savedState), Effect.LoadTemplateAction(value.value, actor.requestResourcesProvider.getFormTitle(value.value), actor.requestResourcesProvider.getNextButtonLabel(value.value), RequestParams()))
                } else Observable.just(Effect.SaveState(savedState), Effect.FormLoaded(it.requestType, it.title, it.subTitle, it.fields, it.actions, it.withCloseAction, it.buttonLabel, false, it.formId, it.step, it.scanQrAvailable, it.attachment))
            }
            2 -> {
                // Without a next attachment key, nothing is copied and the Maybe completes empty.
                val nextAttachmentKey = state.nextAttachmentKey ?: return Maybe.empty<Any>()
                val action = action as Wish.AttachFile
                // The extension comes from the URI path. When none is found, the name is just the
                // random UUID with no dot.
                val extension = MimeTypeMap.getFileExtensionFromUrl(action.uri.path)
                val fileName = StringBuilder()
                        .append(UUID.randomUUID().toString())
                        .append(extension?.let { ".$it" }.orEmpty())
                        .toString()
                val outputFile = File(actor.cacheDir, fileName)
                // use closes both streams even if the copy throws.
                FileOutputStream(outputFile).use { outputStream ->
                    actor.contentResolver.openInputStream(action.uri)?.use { it.copyTo(outputStream) }
                }
                return Maybe.just(Effect.AddFile(fileName, nextAttachmentKey, outputFile))
            }
            3 -> {
                // Defers the final branch until subscription and emits its single StartAction.
                return Observable.fromCallable(EffectCallable(actor, action, state, 4))
            }
            else -> {
                action as Wish.ApplyEsiaCode
                // A LinkedHashSet drops duplicate field names and keeps first-seen order, so
                // fields a, b, a give [a, b].
                val map = LinkedHashSet<String>()
                for (mapper in state.fields) {
                    val it = mapper.name
                    map.add(it)
                }
                val emptyList = listOf<String>()
                val esiaData = Action("ESIA_UPDATE", true, false, emptyList, emptyList, map.toList(), emptyList, null)
                val type = esiaData.type
                // The action is dispatched through the actions holder before StartAction is
                // returned, so call performs the dispatch as a side effect.
                val actionRequest = ActorImpl.buildActionParams(state, esiaData)
                actor.actionsHolder.dispatch(type, actionRequest)
                return Effect.StartAction(esiaData.type)
            }
        }
    }
}
