package ru.zenrolio.auth.impl.data.local

import android.content.Context
import java.security.KeyStore

internal class KeystoreManager(context: Context) {

    companion object {
        const val KEY_STORE_NAME = "AndroidKeyStore"
    }

    enum class Keys(val alias: String) {
        AUTH_TOKEN("KAuthToken"),
        REFRESH_AUTH_TOKEN("KRefreshAuthToken"),
        USER_METRICA_ID("KUserMetricaId"),
        PHONE("userPhone"),
    }

    /**
     * An AndroidKeyStore instance must be loaded before use; load(null) reads no file.
     */
    private val keyStore: KeyStore = KeyStore
        .getInstance(KEY_STORE_NAME)
        .apply { load(null) }


}
