/*
 * Supplies an Android Location for the user, or null when there is none.
 */
package ru.cylevik.chat.domain.repository

import android.location.Location

interface ChatUserLocaionRepository {

    fun getLocation(): Location?
}
