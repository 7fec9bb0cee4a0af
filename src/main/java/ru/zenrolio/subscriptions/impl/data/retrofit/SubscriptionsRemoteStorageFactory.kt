/*
 * Declares an internal class whose constructor takes a BaseUrl and whose body declares no members.
 */
package ru.zenrolio.subscriptions.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

internal class SubscriptionsRemoteStorageFactory(
    url: BaseUrl
) {

}
