/*
 * Sets X-Client-Token on every outgoing request to the client token read from local storage on
 * each call.
 */
package ru.cylevik.chat.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import ru.cylevik.chat.data.local.sp.ChatSpLocalStorage

/**
 * Добавляет в запросы заголовок с токеном.
 */
class ChatInterceptor(
    private val localStorage: ChatSpLocalStorage
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            request = chain
                .request()
                .newBuilder()
                .header("X-Client-Token", localStorage.getClientToken())
                .build()
        )
    }
}
