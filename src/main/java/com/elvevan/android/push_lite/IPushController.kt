package com.elvevan.android.push_lite

import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.repo.location.LocationProvider
import com.elvevan.android.push_lite.repo.push.remote.model.external.PushDeviceInfoExternal

/**
 * Visible only inside the library group; apps are not meant to call it directly.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface IPushController {
    /**
     * @return current deviceAddress, or null if it is not available yet.
     * @sample Logger.d("Device address: %s", pushController.deviceAddress);
     */
    val deviceAddress: String?

    fun notifyMessageRead(messageIdList: List<String>)

    /**
     * Single-id form of the list overload above.
     */
    fun notifyMessageRead(messageId: String)

    /**
     * @return device info together with the current deviceAddress.
     * @sample Logger.d("Device info: %s", pushController.deviceInfo);
     */
    val deviceInfo: PushDeviceInfoExternal


    /**
     * Unique device identifier that will be provided to server for registration.
     * can be acccessed by using getDeviceUid()
     *
     * @return current deviceUid
     * @sample Logger.d("Device uid: %s", pushController.deviceUid);
     * can be setted by using setDeviceUid("some id");
     * @sample pushController.setDeviceUid("some id");
     */
    var deviceUid: String

    /**
     * Implement interface [LocationProvider]
     * and pass the object as param to this setter
     * @sample pushController.setLocationProvider(locationProvider)
     */
    var locationProvider: LocationProvider?

    /**
     * Initialization of push server library.
     * can be acccessed by using init()
     * @sample pushController.init()
     */
    fun init()

    /**
     * acccess to version of push server library
     * can be acccessed by using getVersion()
     *
     * @return current version.
     * @sample Logger.d(pushController.getVersion());
     */
    val version: String


    /**
     * Requests a forced sync of messages; it is skipped while no device address has been stored.
     */
    fun notifyMessageUpdateNeeded()

    /**
     * @throws PushServerErrorException
     */
    @Throws(PushServerErrorException::class)
    fun resetCounterSync()

    /**
     * log prefix for debugging.
     * can be acccessed by using represent method setLogPrefix("some_prefix")
     * @sample debugController.setLogPrefix("_push_");
     */
    fun setLogPrefix(logPrefix: String)
}
