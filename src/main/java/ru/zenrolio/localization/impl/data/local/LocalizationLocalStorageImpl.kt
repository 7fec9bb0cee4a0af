/*
 * Stores localization models in the Room database by mapping them to entities, and reads one
 * stored entity back as a model.
 */
package ru.zenrolio.localization.impl.data.local

import ru.zenrolio.localization.impl.data.mapper.LocalizationEntityToModelMapper
import ru.zenrolio.localization.impl.data.mapper.LocalizationModelToEntityMapper
import ru.zenrolio.localization.impl.model.business.LocalizationModel

class LocalizationLocalStorageImpl(
    private val database: LocalizationDatabase,
    private val localizationModelToEntityMapper: LocalizationModelToEntityMapper,
    private val localizationEntityToModelMapper: LocalizationEntityToModelMapper
) : LocalizationLocalStorage {
    override suspend fun saveLocalizations(list: List<LocalizationModel>) {
        // The DAO takes an ArrayList, so the mapped list is copied into one before the insert.
        database.getDao().insertAll(ArrayList(localizationModelToEntityMapper.mapAll(list)))
    }

    /**
     * Takes no name: it returns the single row the DAO query yields, built from its key and value,
     * or null when nothing is stored.
     */
    suspend fun getLocalizationByName(): LocalizationModel? {
        val localizationEntity = database.getDao().getLocalization()


        return localizationEntity?.let {
            LocalizationModel(
                it.key,
                it.value
            )
        }
    }

    suspend fun getLocalizationByNames(): List<LocalizationModel> {
        TODO("Not yet implemented")
    }
}
