/*
 * Settings store without a token that accepts null items, items matching the list
 * case-insensitively, and otherwise only strings of three non-empty "##"-separated parts, so
 * "a##b##c" passes but "a####c" does not.
 */
package com.garbetix.form

class LowerCaseAllowList(list: List<String>) :
    SettingsStore {

    val lowerCaseItems = ArrayList(list.map { it.lowercase() })

    override fun getToken(): String? = null

    override fun isEnabled(item: String?): Boolean {
        if (item == null) return true
        val lowerCaseItem = item.toString().lowercase()
        if (lowerCaseItems.contains(lowerCaseItem)) return true
        // иначе допускается значение из трёх непустых частей, разделённых "##"
        val parts = item.toString().split("##")
        return parts.size == 3 && parts.all { it.isNotEmpty() }
    }
}
