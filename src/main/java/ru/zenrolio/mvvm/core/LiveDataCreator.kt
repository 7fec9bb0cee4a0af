/*
 * Stores a typed MutableLiveData as MutableLiveData<Any?>, so extensions can set Event wrappers.
 */
package ru.zenrolio.mvvm.core

import androidx.lifecycle.MutableLiveData

@Suppress("UNCHECKED_CAST")
class LiveDataCreator<T>(liveData: MutableLiveData<T>) {
    val liveData: MutableLiveData<Any?> = liveData as MutableLiveData<Any?>
}
