package com.vk.push.core.utils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Make sure that we can resume coroutine only once.
 */
@Synchronized
internal inline fun <T> CancellableContinuation<T>.safeResume(value: T) {
    // The isActive check drops a second resume, which would otherwise throw IllegalStateException.
    if (isActive) {
        resume(value)
    }
}

/**
 * Make sure that we can resume coroutine only once.
 */
@Synchronized
internal inline fun <T> CancellableContinuation<T>.safeResumeWithException(throwable: Throwable) {
    if (isActive) {
        resumeWithException(throwable)
    }
}
