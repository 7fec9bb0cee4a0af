/*
 * Delivers an AIDL result through the callback, catching a RemoteException thrown by that call and
 * handing it to the caller's action instead of letting it propagate.
 */
package com.vk.push.core.utils

import android.os.Parcelable
import android.os.RemoteException
import com.vk.push.core.base.AidlResult
import com.vk.push.core.base.AsyncCallback

internal inline fun <reified T : Parcelable> AsyncCallback.safeOnResult(
    result: AidlResult<T>,
    crossinline onRemoteErrorAction: (RemoteException) -> Unit
) {
    try {
        onResult(result)
    } catch (e: RemoteException) {
        onRemoteErrorAction(
            e
        )
    }
}
