/*
 * Carries only the base URL, exposed as a public property.
 */
package ru.zenrolio.scoring.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

class ScoringRemoteStorageFactory(
    val baseUrl: BaseUrl,
)
