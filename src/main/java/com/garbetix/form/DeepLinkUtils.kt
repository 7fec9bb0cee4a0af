package com.garbetix.form

import android.net.Uri
import java.util.Locale

object DeepLinkUtils {

    // halva://<host>
    fun isHalvaHost(uri: Uri, host: String?): Boolean =
            uri.scheme?.lowercase(Locale.ROOT) == "halva" && uri.host == host

    sealed class Target {

        object NoneTarget: Target()

        data class Field(val name: String?): Target()

        data class OpenEsia(val type: String?): Target()

        data class Other(val link: String): Target()

    }
}
