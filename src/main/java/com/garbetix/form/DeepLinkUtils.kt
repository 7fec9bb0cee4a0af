package com.garbetix.form

import android.net.Uri
import java.util.Locale

object DeepLinkUtils {

    // halva://<host>
    fun isHalvaHost(uri: Uri, host: String?): Boolean =
            uri.scheme?.lowercase(Locale.ROOT) == "halva" && uri.host == host

    /** What a link in a form points at: "#name" a field of the form, halva://ESIA?type= the ESIA login, anything else itself. */
    fun target(link: String): Target = Uri.parse(link).let { uri ->
        when {
            link.isBlank() -> Target.NoneTarget
            link.startsWith("#") -> Target.Field(uri.fragment)
            isHalvaHost(uri, "ESIA") -> Target.OpenEsia(uri.getQueryParameter("type"))
            else -> Target.Other(link)
        }
    }

    sealed class Target {

        object NoneTarget: Target()

        data class Field(val name: String?): Target()

        data class OpenEsia(val type: String?): Target()

        data class Other(val link: String): Target()

    }
}
