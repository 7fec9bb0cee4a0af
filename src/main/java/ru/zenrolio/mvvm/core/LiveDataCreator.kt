package ru.zenrolio.mvvm.core

import androidx.lifecycle.MutableLiveData

/**
 * T only types the accessors; the LiveData holds plain values or Event wrappers.
 */
class LiveDataCreator<T>(val liveData: MutableLiveData<Any?>)
