/*
 * Receives push tokens from CylevikPush and saves each non-null one through the client info
 * repository.
 */
package ru.zenrolio.domain.push

import kotlinx.coroutines.runBlocking
import ru.cylevik.push.CylevikPush

class PushTokenListener(
    private val pushConfigurationsFactory: PushConfigurationsFactory
) : CylevikPush.TokenListener {

    override fun onTokenReceived(token: String?) {
        token?.let {
            // Blocks the callback thread until the suspending save returns.
            runBlocking {
                pushConfigurationsFactory.clientInfoRepository.savePushToken(it)
            }
        }
    }
}
