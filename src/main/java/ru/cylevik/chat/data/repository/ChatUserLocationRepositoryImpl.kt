/*
 * Supplies the device's last known location through the ChatUserLocaionRepository interface using
 * the injected LocationManager. It requests no fresh fix; it only compares fixes the GPS and
 * network providers already hold.
 */
package ru.cylevik.chat.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import ru.cylevik.chat.domain.repository.ChatUserLocaionRepository

class ChatUserLocationRepositoryImpl(val context: Context, val locationManager: LocationManager) : ChatUserLocaionRepository {
    // Most recent last known location from GPS or network, or null without permissions
    override fun getLocation(): Location? {
        // Both fine and coarse permissions must be granted; if either is missing, the providers
        // are never queried, so getLastKnownLocation is not called without permission and the
        // method returns null.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val locations = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                    .mapNotNull {
                        // A provider with no cached fix returns null and is dropped from the list.
                        locationManager.getLastKnownLocation(it)
                    }
            // Picks the fix with the larger time: GPS at 1000 ms and network at 2000 ms returns
            // the network fix; an empty list yields null.
            return locations.maxByOrNull {
                it.time
            }

        }
        return null
    }
}
