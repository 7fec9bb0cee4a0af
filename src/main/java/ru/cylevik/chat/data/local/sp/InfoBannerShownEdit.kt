/*
 * Function object that, given a SharedPreferences editor, stores the shown flag under
 * INFO_BANNER_SHOWN without applying the edit.
 */
package ru.cylevik.chat.data.local.sp

import android.content.SharedPreferences

private class InfoBannerShownEdit(private val shown: Boolean) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean(INFO_BANNER_SHOWN, shown)
    }

    companion object {

        internal const val INFO_BANNER_SHOWN = "INFO_BANNER_SHOWN"
    }
}
