/*
 * Turns an upload id into two effects emitted in order: removal from the in-process uploads, then
 * a manual-cancel notice.
 */
package ru.cylevik.chat.domain.feature

import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.toObservable

object RemoveUploadEffects: (String) -> ObservableSource<out ChatEffect> {
    override fun invoke(uuid: String): ObservableSource<out ChatEffect> {
        return listOf(
            ChatEffect.RemoveFromUploadFilesInProcess(uuid),
            ChatEffect.AttachmentUploadManuallyCanceled(uuid)
        ).toObservable()
    }
}
