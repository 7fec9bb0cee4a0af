package ru.zenrolio.scoring.impl.data.retrofit

import ru.zenrolio.network.core.BaseUrl

class ScoringRemoteStorageFactory(
    private val baseUrl: BaseUrl?,
)
