package com.garbetix.form

/**
 * Maps an optional icon name to an integer icon identifier.
 */
interface ServiceIconProvider {
    fun getServiceIcon(iconName: String?): Int
}
